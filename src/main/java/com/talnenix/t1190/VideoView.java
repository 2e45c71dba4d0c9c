/*
 * playVideo lays a full-size SurfaceView over the activity's content and prepares a MediaPlayer
 * right away. The holder callback gives the player the surface only once that surface exists.
 * onCompletion is reached at the video's end or straight from a failure; it releases the player
 * and moves to the game. The surface stays attached until removeView is called.
 */
package com.talnenix.t1190;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * Plays a video from the assets full screen over an activity; at its end (or when the asset
 * cannot be played) it opens the game screen and finishes that activity.
 */
public class VideoView implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {
	private static final String TAG = "VideoView";
	private Activity mActivity;
	private SurfaceView mSurfaceView = null;
	private MediaPlayer mPlayer = null;

	public VideoView(Activity activity) {
		mActivity = activity;
	}

	/**
	 * startMs is where playback begins. prepare() blocks until the asset is ready, and any
	 * exception from openFd through start() ends in onCompletion, so a missing file still opens
	 * the game.
	 */
	public void playVideo(String asset, int startMs) {
		mSurfaceView = new SurfaceView(mActivity);
		mSurfaceView.getHolder().addCallback(this);
		mActivity.addContentView(mSurfaceView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(this);
		try {
			AssetFileDescriptor afd = mActivity.getAssets().openFd(asset);
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mPlayer.prepare();
			mPlayer.seekTo(startMs);
			mPlayer.start();
		} catch (Exception e) {
			Log.e(TAG, "can't play " + asset, e);
			onCompletion(mPlayer);
		}
	}

	public void removeView() {
		if (mSurfaceView != null && mSurfaceView.getParent() != null) {
			((ViewGroup) mSurfaceView.getParent()).removeView(mSurfaceView);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		// Cleared so that a surface created after the end does not hand the released player a
		// display.
		mPlayer = null;
		mActivity.startActivity(new Intent(mActivity, Myd2Activity.class));
		mActivity.finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mPlayer != null) {
			mPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
