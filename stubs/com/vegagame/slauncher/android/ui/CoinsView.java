// Stand-in for the VegaGame SDK, which is not here: holds the game's add-coin callback.
package com.vegagame.slauncher.android.ui;

import com.vegagame.callback.IRequestAddCoin;

public class CoinsView {
	public static IRequestAddCoin mAddCoin;
}
