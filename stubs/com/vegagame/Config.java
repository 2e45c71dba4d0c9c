// Stand-in for the VegaGame SDK, which is not here: the settings the game sets.
package com.vegagame;

public class Config {
	public static boolean isDebugVersion = false;
	public static String SDK_MODE = "";
	public static String AUTO_LOGIN = "";
}
