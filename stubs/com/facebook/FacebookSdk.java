/*
 * Stand-in for the Facebook SDK (not rebuilt): the Facebook account on this device is the system
 * property facebook.me, a JSON object as the Graph API's /me gives it; no property, no account.
 * Calls are logged under tag "Facebook".
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookSdk {

	static final String TAG = "Facebook";

	public static void sdkInitialize(Context applicationContext) {
		Log.i(TAG, "sdkInitialize " + applicationContext.getPackageName());
	}

	/** The device's account, or null when there is none. */
	public static JSONObject getAccount() {
		String me = System.getProperty("facebook.me");
		if (me == null) {
			return null;
		}
		try {
			return new JSONObject(me);
		} catch (JSONException e) {
			Log.e(TAG, "facebook.me is not a JSON object: " + e.getMessage());
			return null;
		}
	}
}
