/*
 * Launches a fresh AppActivity through UnityHost before each test and calls its methods by name
 * with String arguments, as the game's scripts do. System properties give the store two products
 * and the social login an account with two friends, and the Facebook session starts logged out.
 * Results are read back from Robolectric's log by tag: messages to the game under Unity, ad calls
 * under SDKAgent, store calls under PlayStore, plus Adjust, Games and UMGameAgent. Dialogs and
 * toasts come from Robolectric's shadows.
 */
package com.minevo.clash.running.parkour.free;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.adjust.sdk.purchase.ADJPVerificationInfo;
import com.adjust.sdk.purchase.ADJPVerificationState;
import com.common.util.IabHelper;
import com.common.util.IabResult;
import com.common.util.Purchase;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's calls, made on AppActivity as launched by the host. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private static final String SKU = "g7_tgba011806001.diamond.199";
	private static final String LEADERBOARD = "CgkIhMLko9cEEAIQBQ";

	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() throws Exception {
		// Products as comma-separated sku=price pairs; the launch test expects both handed to the
		// game in this order.
		System.setProperty("play.products", SKU + "=$1.99,g7_tgba011806001.diamond.999=$9.99");
		// A JSON account with id 1001, a name, and friends 1002 and 1003.
		System.setProperty("facebook.me",
				"{\"id\":\"1001\",\"name\":\"Ann Lee\",\"friends\":{\"data\":[{\"id\":\"1002\"},{\"id\":\"1003\"}]}}");
		// Clears any access token left by an earlier test, so login-dependent tests start logged
		// out.
		LoginManager.getInstance().logOut();
		controller = UnityHost.launch();
		activity = controller.get();
	}

	@After
	public void clearDevice() {
		System.clearProperty("play.products");
		System.clearProperty("facebook.me");
	}

	private Object call(String call) throws Exception {
		return UnityHost.call(activity, call);
	}

	/** The messages of a tag that start with the prefix. */
	private static List<String> log(String tag, String prefix) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				lines.add(item.msg);
			}
		}
		return lines;
	}

	/** What the game was told by the method's messages. */
	private static List<String> sent(String method) {
		// Messages to the game are logged under Unity as "Platform.<method>: <message>";
		// "Platform.PayResult: " followed by the sku yields just the sku, and an empty message
		// yields "".
		String prefix = "Platform." + method + ": ";
		List<String> messages = new ArrayList<String>();
		for (String line : log("Unity", prefix)) {
			messages.add(line.substring(prefix.length()));
		}
		return messages;
	}

	private static void click(int button) throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Settles after the click so whatever the button starts, billing threads included,
		// finishes before the assertions.
		UnityHost.settle();
	}

	@Test
	public void launchSetsUpTheAdSdkAndHandsThePricesToTheGame() {
		assertEquals(asList("setAdListener"), log("SDKAgent", "setAdListener"));
		assertEquals(asList("onCreate"), log("SDKAgent", "onCreate"));
		// Each product is sent as sku;price followed by |, the last one included.
		assertEquals(asList(SKU + ";$1.99|g7_tgba011806001.diamond.999;$9.99|"), sent("SkuInfoResult"));
	}

	@Test
	public void lifecycleReachesTheAdSdk() {
		ShadowLog.clear();
		controller.pause().resume().pause().stop().destroy();
		// Only these four reach the ad SDK's log; stop logs nothing with this prefix.
		assertEquals(asList("onPause", "onResume", "onPause", "onDestroy"), log("SDKAgent", "on"));
	}

	@Test
	public void isLoginSendsTheAccountOnlyWhenThereIsOne() throws Exception {
		System.clearProperty("facebook.me");
		// Without an account nothing is sent; with one, each call logs in again and sends id|name,
		// so two calls give two messages and two login requests.
		call("isLogin");
		assertEquals(Collections.emptyList(), sent("FacebookLoginResult"));

		System.setProperty("facebook.me", "{\"id\":\"1001\",\"name\":\"Ann Lee\"}");
		call("isLogin");
		call("isLogin");
		assertEquals(asList("1001|Ann Lee", "1001|Ann Lee"), sent("FacebookLoginResult"));
		assertEquals(2, log("Facebook", "logInWithReadPermissions").size());
	}

	@Test
	public void logoutEndsTheSessionOnlyWhenConfirmed() throws Exception {
		call("isLogin");
		call("logout");
		// The negative button keeps the session, so the token set by isLogin survives until the
		// positive button.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(AccessToken.getCurrentAccessToken());
		call("logout");
		click(AlertDialog.BUTTON_POSITIVE);
		assertNull(AccessToken.getCurrentAccessToken());
	}

	@Test
	public void getFriendListSendsTheFriendsOfTheLoggedInAccount() throws Exception {
		call("getFriendList");
		// Before login nothing is sent; after it, friend ids are each followed by a comma, the
		// last included.
		assertEquals(Collections.emptyList(), sent("FriendListResult"));
		call("isLogin");
		call("getFriendList");
		assertEquals(asList("1002,1003,"), sent("FriendListResult"));
	}

	@Test
	public void backExitsOnlyWhenTheUserChoosesExit() throws Exception {
		call("Back");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Collections.emptyList(), log("SDKAgent", "exit"));
		call("Back");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(asList("exit"), log("SDKAgent", "exit"));
	}

	@Test
	public void bannerShowsAtTheBottomAndHides() throws Exception {
		call("showBanner");
		call("hideBanner");
		assertEquals(asList("showBanner gravity " + Gravity.BOTTOM), log("SDKAgent", "showBanner"));
		assertEquals(asList("hideBanner"), log("SDKAgent", "hideBanner"));
	}

	@Test
	public void interstitialsUseTheirPlacementsAndGiveNoReward() throws Exception {
		call("showInterstitialForHomepage");
		call("showInterstitialForGamePage");
		call("showInterstitialForPausePage");
		call("showInterstialForOverPage");
		// Each entry point maps to its own placement name, and each sends the game a VideoReward
		// of false.
		assertEquals(asList("showInterstitial home", "showInterstitial main", "showInterstitial pause",
				"showInterstitial failed"), log("SDKAgent", "showInterstitial"));
		assertEquals(Collections.nCopies(4, "false"), sent("VideoReward"));
	}

	@Test
	public void nativeAdIsScaledFromTheDesignToTheScreen() throws Exception {
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		call("showNative");
		// The design size is 580x360 on a 1080x1920 layout, scaled per axis and truncated: a
		// 540x960 screen gives 290x180.
		assertEquals(asList("showNative " + (int) (580 * screen.widthPixels / 1080.0f) + "x"
				+ (int) (360 * screen.heightPixels / 1920.0f) + " at -1,-1 main"), log("SDKAgent", "showNative"));
		assertEquals("true", call("nativeAdIsReady"));
		call("hideNative");
		assertEquals(asList("hideNative"), log("SDKAgent", "hideNative"));
	}

	@Test
	public void moreGamesShowWhenReady() throws Exception {
		assertEquals("true", call("moreAdIsReady"));
		call("showMoreAd");
		assertEquals(asList("showMore"), log("SDKAgent", "showMore"));
	}

	@Test
	public void videoRewardsTheGame() throws Exception {
		assertEquals("true", call("videoAdIsReady"));
		call("showVideo");
		assertEquals(asList("true"), sent("VideoReward"));
	}

	@Test
	public void progressDialogShowsAndCloses() throws Exception {
		call("ShowProgressDialog");
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		call("CloseProgressDialog");
		assertFalse(progress.isShowing());
	}

	@Test
	public void payOnTheUnpaidStoreClosesTheProgressAndPaysNothing() throws Exception {
		call("pay|" + SKU + "|1.99");
		// The pay call asks the store for a buy intent once, and the progress dialog is closed
		// again afterwards.
		assertEquals(1, log("PlayStore", "getBuyIntent " + SKU).size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Field field = AppActivity.class.getDeclaredField("iabHelper");
		field.setAccessible(true);
		IabHelper helper = (IabHelper) field.get(activity);
		// flagEndAsync is synchronized on the helper, so the query thread blocks there while this
		// block holds the lock, and the query's flag is still set when pay runs. After release, no
		// dialog stays up and no PayResult reaches the game.
		synchronized (helper) { // the helper ends the query under this lock, so it runs on while pay tries
			helper.queryInventoryAsync(true, null, null, activity.queryInventoryFinishedListener);
			activity.pay(SKU, "1.99");
		}
		UnityHost.settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Collections.emptyList(), sent("PayResult"));
	}

	@Test
	public void aPurchaseIsConsumedThenVerifiedAndHandedToTheGame() throws Exception {
		// The finished purchase makes the store consume token t1. The store refuses, so the game
		// gets an empty PayResult and a failure toast; a successful consume result then goes to
		// Adjust for verification.
		Purchase purchase = new Purchase("{\"productId\":\"" + SKU + "\",\"purchaseToken\":\"t1\"}", "sig");
		activity.m_PurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "ok"), purchase);
		UnityHost.settle();
		assertEquals(asList("consumePurchase t1: item not owned"), log("PlayStore", "consumePurchase"));
		assertEquals("Buy Failed!", ShadowToast.getTextOfLatestToast());
		assertEquals(asList(""), sent("PayResult"));

		// Called directly with success, the consume listener shows success, verifies the sku and
		// token with Adjust, and sends the sku after the earlier empty result.
		activity.m_ConsumeFinishedListener.onConsumeFinished(purchase, new IabResult(0, "ok"));
		assertEquals("Buy Success!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, log("Adjust", "verifyPurchase " + SKU + " t1").size());
		assertEquals(asList("", SKU), sent("PayResult"));
	}

	@Test
	public void verificationStatesTrackTheirEvents() throws Exception {
		// The pay call supplies the price used for revenue. Each verification state is reported
		// once, in enum order, and only the first event carries revenue 1.99 USD.
		call("pay|" + SKU + "|1.99");
		for (ADJPVerificationState state : ADJPVerificationState.values()) {
			activity.adjpVerificationFinishedListener.onVerificationFinished(new ADJPVerificationInfo(state));
		}
		assertEquals(asList("trackEvent cfbzsl revenue 1.99 USD", "trackEvent 61bt01", "trackEvent tjw5g9"),
				log("Adjust", "trackEvent"));
	}

	@Test
	public void retentionTracksItsEvents() throws Exception {
		call("TomorrowTurnOn");
		call("ThreeDaysTurnOn");
		assertEquals(asList("trackEvent m3tcys", "trackEvent m3c147"), log("Adjust", "trackEvent"));
	}

	@Test
	public void submitSignsInFirstThenKeepsTheBestScore() throws Exception {
		// The first submit only connects, submitting nothing; later ones submit and log the best
		// score, so 90 after 120 still reports best 120.
		call("submitScoreByScore|120");
		assertEquals(1, log("Games", "connect").size());
		assertEquals(Collections.emptyList(), log("Games", "submitScore"));
		call("submitScoreByScore|120");
		call("submitScoreByScore|90");
		assertEquals(asList("submitScore " + LEADERBOARD + " 120: best 120", "submitScore " + LEADERBOARD + " 90: best 120"),
				log("Games", "submitScore"));
	}

	@Test
	public void showRankSignsInThenShowsTheLeaderboard() throws Exception {
		// The first call connects and loads the player's score; the second opens the leaderboard
		// with request code 100.
		call("showRankByScore");
		assertEquals(1, log("Games", "connect").size());
		assertEquals(1, log("Games", "loadCurrentPlayerLeaderboardScore " + LEADERBOARD).size());
		call("showRankByScore");
		assertEquals(asList("getLeaderboardIntent " + LEADERBOARD), log("Games", "getLeaderboardIntent"));
		assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void trackEventRecordsTheKeyValueLines() throws Exception {
		call("TrackEvent|level_end");
		// Arguments after the event name are newline-separated key=value lines. A line without =
		// is dropped, and an event with no argument logs no map.
		call("TrackEvent|level_end|level=3\nscore=120\nbroken");
		assertEquals(asList("onEvent level_end", "onEvent level_end {level=3, score=120}"), log("UMGameAgent", "onEvent"));
	}
}
