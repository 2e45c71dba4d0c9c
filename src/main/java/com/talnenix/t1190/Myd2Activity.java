/*
 * Hosts the game screen: it shows the cocos2d-x surface, loads settings through Tools and sets up
 * SdkApi, then hands each lifecycle step and activity result to SdkApi, with the Pre hooks before
 * the framework's own handling and the rest after it.
 */
package com.talnenix.t1190;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Myd2Activity extends Activity {
	/**
	 * These start at 0 and empty. The tests find 1190 and the name once onCreate has run, and a
	 * config whose ad code is not a number leaves both as they were.
	 */
	public static int AD_CODE = 0;
	public static String AD_NAME = "";
	private static Myd2Activity instance = null;

	public static Myd2Activity GetActivity() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(new Cocos2dxGLSurfaceView(this));
		Tools.readConfig();
		SdkApi.init(this);
		SdkApi.onCreate(this);
	}

	@Override
	protected void onResume() {
		SdkApi.onPreResume(this);
		super.onResume();
		SdkApi.onResume(this);
	}

	@Override
	protected void onPause() {
		SdkApi.onPrePause(this);
		super.onPause();
		SdkApi.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SdkApi.onStop(this);
	}

	@Override
	protected void onDestroy() {
		SdkApi.onPreDestroy(this);
		super.onDestroy();
		SdkApi.onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SdkApi.onActivityResult(requestCode, resultCode, data);
	}
}
