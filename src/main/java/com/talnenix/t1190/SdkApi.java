/*
 * Static bridge between the game activity and the game-launcher SDK, with all state held in static
 * fields. init stores the activity. onCreate configures the client, adds the SDK button and
 * registers the purchase, logout and coin callbacks. goVietnamLogin opens the login screen, and
 * onActivityResult copies the user id and session id into the fields that getSid and getToken
 * return. goVietnamPay builds an order and opens the quick-purchase screen. The calls must run in
 * order: init first, then onCreate, then the login and pay calls.
 */
package com.talnenix.t1190;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.vegagame.Config;
import com.vegagame.callback.IRequestAddCoin;
import com.vegagame.callback.IRequestPurchase;
import com.vegagame.callback.IRequestQuickPurchase;
import com.vegagame.logout.IRequestLogout;
import com.vegagame.slauncher.android.VegaGameButton;
import com.vegagame.slauncher.android.VegaGameLauncherClient;
import com.vegagame.slauncher.android.VegaGameSession;
import com.vegagame.slauncher.android.network.Connection;
import com.vegagame.slauncher.android.social.VegaGameService;
import com.vegagame.slauncher.android.ui.CoinsView;
import com.vegagame.slauncher.android.ui.GooglePayView;
import com.vegagame.slauncher.android.ui.PayCardView;
import com.vegagame.slauncher.android.ui.QuickPurchaseView;
import com.vegagame.slauncher.data.User;

public class SdkApi {

	public static final String TAG = "SdkApi";
	public static final int MSG_VER_PAY = 4;
	
	/**
	 * Set only by init. onCreate and the SDK calls use this field rather than their Activity
	 * argument.
	 */
	public static Myd2Activity m_instance;
	public static VegaGameLauncherClient vgameClient;
	/**
	 * Filled by onActivityResult and goVietnamPay, and empty until a login or purchase has
	 * happened.
	 */
	public static String name="",password="",order="";
	public static int price=0;
	
	public static void onPreDestroy(Activity instance) {
		
	}

	public static void onStop(Activity mainActivity) {
		
	}

	public static void onResume(Activity mainActivity) {
		
	}

	public static void onDestroy(Activity mainActivity) {
		
	}

	public static void onCreate(Activity mainActivity) {
		// Uses m_instance rather than mainActivity, so init must have run before this.
		vgameClient=VegaGameLauncherClient.getInstance(m_instance);
		int gameId=61;
		int serverId=6200;
		vgameClient.setClientData(m_instance, gameId);
		vgameClient.setServerId(serverId);

		VegaGameButton vgbutton = new VegaGameButton(m_instance);
		ViewGroup.LayoutParams layoutParams = vgbutton.getLayoutParams();
		m_instance.addContentView(vgbutton, layoutParams);
		
		//***set mode
		Config.isDebugVersion=true;//test
		Config.SDK_MODE="cuc_cuc";
		Config.AUTO_LOGIN="NO";
		//**pay callback
		IRequestQuickPurchase quickPurchaseCallBack = new IRequestQuickPurchase() {
            
			@Override
            public void onSuccess() {
	            Log.e("quickPurchaseCallBack", "quickpurchase success");
            }
            @Override
            public void onError() {
	            Log.e("quickPurchaseCallBack", "quickpurchase error");
            }
        };
        // The SDK reads its callbacks from static fields on its views, so each assignment replaces
        // any callback set earlier.
        QuickPurchaseView.mQuickPurchase = quickPurchaseCallBack;

        IRequestPurchase purchaseCallback = new IRequestPurchase() {
            @Override
            public void onSuccess() {
                Log.d("purchaseCallback", "onSuccess");
            }

        };
        // One callback object serves both payment views.
        GooglePayView.mPurchase = purchaseCallback;
        PayCardView.mPurchase = purchaseCallback;
        //logout callback
        IRequestLogout logout=new IRequestLogout() {
			
			@Override
			public void onError() {
				Log.d("logout", "Error");
			}

			@Override
			public void onBeginLogout() {
				Log.d("Logout", "BeginLogout");
				// Logging out ends the app: the activity is finished, then the process is killed
				// and the VM exited.
				m_instance.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		};
		
		VegaGameService.logoutGame=logout;
		//add coins call back
		IRequestAddCoin addCoinCallBack=new IRequestAddCoin() {
			
			@Override
			public void onSuccess() {
				Log.d("addCoinCallBack", "onSuccess");
			}
			
			@Override
			public void onError() {
				Log.d("addCoinCallBack", "onError");
			}
		};
		CoinsView.mAddCoin=addCoinCallBack;
	}

	public static void onPreResume(final Activity instance) {
		
	}

	public static void onPrePause(Activity instance) {
		
	}

	public static void onPause(Activity mainActivity) {

	}

	public static void onCreatePreDelay(Activity instance) {
		
	}

	public static void init(Activity instance) {
		m_instance = (Myd2Activity) instance;
	}
	
	public static void pay(){
		
	}

	public static void longin() {
		
	}
	public static void goVietnamLogin() {
       	// Request code 3 is one of the two codes that onActivityResult treats as a finished login.
       	vgameClient.ShowLogin(m_instance, 3);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request codes 3 and 5 are handled, and other results leave name and password
		// unchanged. The user and the session are used without null checks, so a logged-in user is
		// expected.
		if(requestCode==3||requestCode==5){
			User currenUser = Connection.getCurrentUser();
			Log.d("account type", currenUser.accountType);
			Log.d("user name", currenUser.username);
			Log.d("user id", ""+currenUser.uid);
			// The numeric user id, not the username, becomes what getSid returns.
			name=""+currenUser.uid;
			VegaGameSession currentSession = Connection.getSession();
			System.out.print(currentSession);
			// The session id becomes what getToken returns.
			password=currentSession.getSessionId();
		}
	}
	
	public static String getSid(){
		return name;
	}
	
	public static String getToken(){
		return password;
	}
	
	public static void goVietnamPay(int uId,int amount,int probId,int uPrice,int sId){
		// Overrides the server id set in onCreate, and later calls keep this value.
		vgameClient.setServerId(sId);
		Log.e("serverId", ""+sId);
		Log.d("parmas>>", uId+"--"+amount+"--"+probId+"--"+(uPrice*1000));
		// With amount 2, uId 7 and probId 9, the order is "2-7-9-" followed by the current
		// milliseconds.
		order=""+amount+"-"+uId+"-"+probId+"-"+System.currentTimeMillis();
		// uPrice is scaled by 1000 for the price and by 10 for the label, so uPrice 5 gives price
		// 5000 and label "50 Xu". This is int arithmetic, so a uPrice above 2147483 wraps.
		price=uPrice*1000;
		Connection.makeInfoQuickPurchase(order, (uPrice*10)+" Xu", price);
		vgameClient.ShowQuickPurchaseItem(m_instance,106);
	}
}
