// Stand-in for the VegaGame SDK, which is not here: holds the game's quick-purchase callback.
package com.vegagame.slauncher.android.ui;

import com.vegagame.callback.IRequestQuickPurchase;

public class QuickPurchaseView {
	public static IRequestQuickPurchase mQuickPurchase;
}
