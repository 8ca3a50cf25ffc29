/*
 * Replacement for Umeng's game analytics (its server can't be had here): records each event in
 * the log under tag "UMGameAgent", with its parameters.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class UMGameAgent {

	private static final String TAG = "UMGameAgent";

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "onEvent " + eventId + " " + new TreeMap<String, String>(map));
	}
}
