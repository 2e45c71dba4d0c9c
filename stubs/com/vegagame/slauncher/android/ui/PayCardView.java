// Stand-in for the VegaGame SDK, which is not here: holds the game's purchase callback.
package com.vegagame.slauncher.android.ui;

import com.vegagame.callback.IRequestPurchase;

public class PayCardView {
	public static IRequestPurchase mPurchase;
}
