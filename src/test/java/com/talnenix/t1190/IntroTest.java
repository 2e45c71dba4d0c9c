/*
 * Drives the launch flow under Robolectric: the splash pictures, the intro picture and video, and
 * the game screen. It also covers the failing-video path, the game's SDK setup and config reading.
 * Timers advance only through idle, so each test's waits fix exactly which step has run. next
 * consumes the started-activity queue, so each hand-over is checked once.
 */
package com.talnenix.t1190;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vegagame.Config;
import com.vegagame.slauncher.android.VegaGameButton;
import com.vegagame.slauncher.android.social.VegaGameService;
import com.vegagame.slauncher.android.ui.CoinsView;
import com.vegagame.slauncher.android.ui.GooglePayView;
import com.vegagame.slauncher.android.ui.PayCardView;
import com.vegagame.slauncher.android.ui.QuickPurchaseView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	/**
	 * Moves the main looper's clock on by ms and runs every task that became due.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static ViewGroup content(Activity a) {
		return a.findViewById(android.R.id.content);
	}

	static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/**
	 * Inflates the layout on its own and reads its root's background color, so a test can tell
	 * which splash layout is showing; both roots need a ColorDrawable or the cast fails.
	 */
	static int color(Activity a, int layout) {
		return color(LayoutInflater.from(a).inflate(layout, null));
	}

	/**
	 * When nothing was started, the null intent ends in a NullPointerException rather than an
	 * assertion failure.
	 */
	static Intent next(Activity a, Class<?> expected) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void pressBack(Activity a) {
		// Both halves are sent because an activity acts on back at key up.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void splashShowsTwoPicturesThenOpensTheIntroAndKeepsBack() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(color(splash, R.layout.splash), color(content(splash).getChildAt(0)));
		idle(2000);
		assertEquals(color(splash, R.layout.splash2), color(content(splash).getChildAt(0)));
		idle(500);
		next(splash, VideoActivity.class);
		pressBack(splash);
		assertFalse(splash.isFinishing());
	}

	@Test
	public void introShowsThePictureThenPlaysTheVideoThenOpensTheGame() {
		ShadowLog.stream = System.out;
		// Every source reports 3000 ms long with no preparation delay, so the video ends after
		// 3000 ms of idle.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// This is 2000 ms of the first picture plus 500 of the second, the point at which the
		// intro is started.
		idle(2500);
		ActivityController<VideoActivity> controller =
				Robolectric.buildActivity(VideoActivity.class, next(splash, VideoActivity.class)).setup();
		VideoActivity intro = controller.get();
		ViewGroup decor = (ViewGroup) intro.getWindow().getDecorView();
		assertTrue(decor.getChildAt(0) instanceof ImageView);
		idle(1500);
		assertFalse(decor.getChildAt(0) instanceof ImageView);
		assertTrue(content(intro).getChildAt(1) instanceof SurfaceView);
		idle(500);
		// The splash finishes only once the intro has been up 2000 ms (1500 + 500).
		assertTrue(splash.isFinishing());
		pressBack(intro);
		assertFalse(intro.isFinishing());
		// This matches the 3000 ms duration, so completion fires, the game is started and the
		// intro finishes; pressing back before that did nothing.
		idle(3000);
		assertTrue(intro.isFinishing());
		Myd2Activity game = Robolectric.buildActivity(Myd2Activity.class, next(intro, Myd2Activity.class)).setup().get();
		assertTrue(content(game).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		controller.pause().stop().destroy();
		// Destroying the intro leaves only its first content child, so the video surface has been
		// taken off.
		assertEquals(1, content(intro).getChildCount());
	}

	@Test
	public void videoThatCannotBeOpenedStillOpensTheGame() {
		VideoActivity intro = Robolectric.buildActivity(VideoActivity.class).setup().get();
		// openFd throws for the absent asset and the catch calls onCompletion at once, so no idle
		// is needed before checking.
		new VideoView(intro).playVideo("missing.mp4", 0);
		next(intro, Myd2Activity.class);
		assertTrue(intro.isFinishing());
	}

	@Test
	public void gameScreenShowsTheEngineAndSetsUpTheSdk() {
		Myd2Activity game = Robolectric.buildActivity(Myd2Activity.class).setup().get();
		assertTrue(content(game).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content(game).getChildAt(1) instanceof VegaGameButton);
		assertEquals(1190, Myd2Activity.AD_CODE);
		assertEquals("talnenix", Myd2Activity.AD_NAME);
		assertSame(game, SdkApi.m_instance);
		assertEquals("cuc_cuc", Config.SDK_MODE);
		assertNotNull(QuickPurchaseView.mQuickPurchase);
		assertNotNull(GooglePayView.mPurchase);
		assertSame(GooglePayView.mPurchase, PayCardView.mPurchase);
		assertNotNull(CoinsView.mAddCoin);
		assertNotNull(VegaGameService.logoutGame);
	}

	/**
	 * Uses the real assets until a test sets assets, so setup reads the packaged config; the later
	 * readConfig calls are expected to reach the mock through this activity.
	 */
	public static class GameWithAssets extends Myd2Activity {
		AssetManager assets = null;

		@Override
		public AssetManager getAssets() {
			return assets != null ? assets : super.getAssets();
		}
	}

	@Test
	public void readConfigKeepsTheValuesWhenTheFileIsMissingOrAdCodeIsNotANumber() throws IOException {
		GameWithAssets game = Robolectric.buildActivity(GameWithAssets.class).setup().get();
		game.assets = mock(AssetManager.class);
		when(game.assets.open("config.md")).thenThrow(new IOException("missing"));
		Tools.readConfig();
		// doReturn is needed because when(...open(...)) would call the stub that now throws
		// IOException. The file's ad_name is dropped too, so a non-numeric ad_code discards the
		// whole file.
		doReturn(new ByteArrayInputStream("ad_code=abc\nad_name=other\n".getBytes()))
				.when(game.assets).open("config.md");
		Tools.readConfig();
		assertEquals(1190, Myd2Activity.AD_CODE);
		assertEquals("talnenix", Myd2Activity.AD_NAME);
	}
}
