/*
 * Launch screen that shows one splash layout and swaps to a second after 2000 ms. 500 ms later it
 * starts VideoActivity if ishowVideo is set, and the back key is blocked throughout. The static
 * instance lets VideoActivity finish this screen later.
 */
package com.talnenix.t1190;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

public class SplashScreen extends Activity {
	public static SplashScreen instance = null;
	public static boolean ishowVideo=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view=getLayoutInflater().inflate(R.layout.splash, null, false);  
		
		setContentView(view);
		instance=this;
		new Handler().postDelayed(new Runnable() {  
		@Override 
        public void run() { 
			
			View view=getLayoutInflater().inflate(R.layout.splash2, null, false);  
			
			setContentView(view);
			new Handler().postDelayed(new Runnable() {  
			@Override 
            public void run() { 
				// With ishowVideo false, the second layout stays up and no further screen opens.
				if(ishowVideo)
				{
					Intent intent = new Intent(SplashScreen.this,VideoActivity.class);
					SplashScreen.this.startActivity(intent);
				}
            } 

			private void startActivity(Intent intent) {
			}
			}, 500); 
        } 
		}, 2000); 
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

			// Returning false without calling super skips the default back handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				return false;
			}
			return super.onKeyDown(keyCode, event);
	 }
}
