/*
 * Stand-in for Adjust attribution (an ad service, not rebuilt): each tracked event is logged under
 * tag "Adjust".
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

	public static void trackEvent(AdjustEvent event) {
		Log.i("Adjust", "trackEvent " + event.eventToken
				+ (event.revenue != null ? " revenue " + event.revenue + " " + event.currency : ""));
	}
}
