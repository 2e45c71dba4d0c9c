/*
 * Checks SdkApi against the stub SDK on a game screen opened fresh before each test. It covers
 * login through the stub login screen and how its result is routed, the quick purchase hand-off,
 * and the logout button. SdkApi and Connection keep static state, so a sign-in can change
 * Connection before SdkApi takes its values.
 */
package com.talnenix.t1190;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vegagame.slauncher.android.network.Connection;
import com.vegagame.slauncher.android.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
	private Myd2Activity game;

	@Before
	public void openGame() {
		game = Robolectric.buildActivity(Myd2Activity.class).setup().get();
	}

	/** Opens the login screen through SdkApi and signs the name in there; returns its request. */
	private Intent login(String name) {
		SdkApi.goVietnamLogin();
		ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
		// 3 is the request code SdkApi uses for login; the form's child 0 is the name field and
		// child 1 is the button.
		assertEquals(3, request.requestCode);
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
		ViewGroup form = (ViewGroup) IntroTest.content(screen).getChildAt(0);
		((EditText) form.getChildAt(0)).setText(name);
		form.getChildAt(1).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		return request.intent;
	}

	@Test
	public void loginGivesTheUidAndSessionOnlyThroughItsRequestCode() {
		shadowOf(game).receiveResult(login("alice"), Activity.RESULT_OK, null);
		String aliceSid = SdkApi.getSid(), aliceToken = SdkApi.getToken();
		// The sid is the user's uid as text and the token is the session id.
		assertEquals("" + Connection.getCurrentUser().uid, aliceSid);
		assertEquals(Connection.getSession().getSessionId(), aliceToken);

		Intent bob = login("bob");
		// Bob is already signed in at Connection, but a result under request code 4 leaves
		// SdkApi's sid and token on Alice's values.
		game.onActivityResult(4, Activity.RESULT_OK, null);
		assertEquals(aliceSid, SdkApi.getSid());
		assertEquals(aliceToken, SdkApi.getToken());

		shadowOf(game).receiveResult(bob, Activity.RESULT_OK, null);
		assertNotEquals(aliceSid, SdkApi.getSid());
		assertNotEquals(aliceToken, SdkApi.getToken());
	}

	@Test
	public void payHandsTheItemToTheSdkWhichAnswersUnpaid() {
		SdkApi.goVietnamPay(42, 5, 7, 2, 9);
		// The stub client logs the item and always answers with onError, so the last
		// quickPurchaseCallBack message is the error one.
		assertTrue(SdkApi.order.matches("5-42-7-\\d+"));
		assertEquals(2000, SdkApi.price);
		String item = ShadowLog.getLogsForTag("VegaGameLauncherClient").get(0).msg;
		assertEquals("game 61, server 9: order " + SdkApi.order + ", 20 Xu, price 2000", item);
		List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("quickPurchaseCallBack");
		assertEquals("quickpurchase error", answers.get(answers.size() - 1).msg);
	}

	@Test
	public void logoutButtonFinishesTheGameAndEndsTheProcess() {
		// Turns System.exit into a SecurityException so the test JVM keeps running;
		// checkPermission allows everything else, including the reset in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Child 1 is the VegaGameButton, whose click runs logoutGame.onBeginLogout.
			IntroTest.content(game).getChildAt(1).performClick();
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The game is already finishing by the time exit is reached.
		assertTrue(game.isFinishing());
	}
}
