// Stand-in for the VegaGame SDK, which is not here and has no server: keeps the signed-in user,
// its session and the item to buy on this device.
package com.vegagame.slauncher.android.network;

import com.vegagame.slauncher.android.VegaGameSession;
import com.vegagame.slauncher.data.User;

public class Connection {
	private static User sUser;
	private static VegaGameSession sSession;
	private static String sQuickPurchase;

	public static User getCurrentUser() {
		return sUser;
	}

	public static VegaGameSession getSession() {
		return sSession;
	}

	public static void signIn(String username) {
		sUser = new User(username);
		sSession = new VegaGameSession();
	}

	public static void makeInfoQuickPurchase(String order, String label, int price) {
		sQuickPurchase = "order " + order + ", " + label + ", price " + price;
	}

	public static String getQuickPurchase() {
		return sQuickPurchase;
	}
}
