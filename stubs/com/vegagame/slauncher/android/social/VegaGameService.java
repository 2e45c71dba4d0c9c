// Stand-in for the VegaGame SDK, which is not here: holds the game's logout callback.
package com.vegagame.slauncher.android.social;

import com.vegagame.logout.IRequestLogout;

public class VegaGameService {
	public static IRequestLogout logoutGame;
}
