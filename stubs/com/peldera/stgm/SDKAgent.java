/*
 * Stand-in for the ad SDK and its ad networks (not rebuilt): no ad network is here, so each ad is
 * a blank one, served at once. Every call is logged under tag "SDKAgent".
 */
package com.peldera.stgm;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.peldera.stgm.ads.model.AdBase;

public class SDKAgent {

	private static final String TAG = "SDKAgent";
	private static AdListener adListener;
	private static boolean created;

	public static void setUmengAnalyticsType(int type) {
		Log.i(TAG, "setUmengAnalyticsType " + type);
	}

	public static void setFacebookAnalytics(boolean enabled) {
		Log.i(TAG, "setFacebookAnalytics " + enabled);
	}

	public static void setNativeBackgroundColor(int color) {
		Log.i(TAG, "setNativeBackgroundColor " + Integer.toHexString(color));
	}

	public static void setDebug(boolean debug) {
		Log.i(TAG, "setDebug " + debug);
	}

	public static void setAdListener(AdListener listener) {
		Log.i(TAG, "setAdListener");
		adListener = listener;
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
		created = true;
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void showBanner(Activity activity, int gravity) {
		Log.i(TAG, "showBanner gravity " + gravity);
	}

	public static void hideBanner(Activity activity) {
		Log.i(TAG, "hideBanner");
	}

	public static void showInterstitial(String placement) {
		Log.i(TAG, "showInterstitial " + placement);
		close(new AdBase("interstitial", placement));
	}

	public static void showNative(Activity activity, int width, int height, int x, int y, String placement) {
		Log.i(TAG, "showNative " + width + "x" + height + " at " + x + "," + y + " " + placement);
	}

	public static boolean hasNative(String placement) {
		Log.i(TAG, "hasNative " + placement + ": " + created);
		return created;
	}

	public static void hideNative(Activity activity) {
		Log.i(TAG, "hideNative");
	}

	public static void showMore() {
		Log.i(TAG, "showMore");
		close(new AdBase("more", null));
	}

	public static boolean hasMore() {
		Log.i(TAG, "hasMore: " + created);
		return created;
	}

	public static void showVideo(String placement) {
		Log.i(TAG, "showVideo " + placement);
		AdBase ad = new AdBase("video", placement);
		if (adListener != null) {
			adListener.onRewarded(ad);
		}
		close(ad);
	}

	public static boolean hasVideo(String placement) {
		Log.i(TAG, "hasVideo " + placement + ": " + created);
		return created;
	}

	public static void showExit(Activity activity, final ExitListener listener) {
		Log.i(TAG, "showExit");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.onExit())
				.setNegativeButton("No", (dialog, which) -> listener.onNo()).show();
	}

	public static void exit(Activity activity) {
		Log.i(TAG, "exit");
	}

	private static void close(AdBase ad) {
		if (adListener != null) {
			adListener.onAdClosed(ad);
		}
	}
}
