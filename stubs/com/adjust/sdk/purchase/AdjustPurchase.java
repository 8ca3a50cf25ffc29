/*
 * Stand-in for Adjust's purchase verification (its server is not here): every purchase is answered
 * Unknown. Calls are logged under tag "Adjust".
 */
package com.adjust.sdk.purchase;

import android.util.Log;

public class AdjustPurchase {

	public static void verifyPurchase(String itemSku, String itemToken, String developerPayload,
			OnADJPVerificationFinished callback) {
		Log.i("Adjust", "verifyPurchase " + itemSku + " " + itemToken + ": unknown, no verification server");
		callback.onVerificationFinished(new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateUnknown));
	}
}
