// Stand-in for the VegaGame SDK, which is not here: opens the stand-in login screen, and answers
// every purchase unpaid, as there is no billing service.
package com.vegagame.slauncher.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.vegagame.slauncher.android.network.Connection;
import com.vegagame.slauncher.android.ui.LoginActivity;
import com.vegagame.slauncher.android.ui.QuickPurchaseView;

public class VegaGameLauncherClient {
	private static final String TAG = "VegaGameLauncherClient";
	private static VegaGameLauncherClient sInstance = null;
	private int mGameId;
	private int mServerId;

	public static VegaGameLauncherClient getInstance(Activity activity) {
		if (sInstance == null) {
			sInstance = new VegaGameLauncherClient();
		}
		return sInstance;
	}

	public void setClientData(Activity activity, int gameId) {
		mGameId = gameId;
	}

	public void setServerId(int serverId) {
		mServerId = serverId;
	}

	public void ShowLogin(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
	}

	public void ShowQuickPurchaseItem(Activity activity, int requestCode) {
		Log.d(TAG, "game " + mGameId + ", server " + mServerId + ": " + Connection.getQuickPurchase());
		QuickPurchaseView.mQuickPurchase.onError();
	}
}
