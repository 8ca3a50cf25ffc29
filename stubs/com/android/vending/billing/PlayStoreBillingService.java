/*
 * Stand-in for the Play Store's billing service on the device (not rebuilt): it lists the products
 * in the system property play.products ("sku=price,sku=price") and takes no payment: every buy is
 * canceled, nothing is owned, nothing can be consumed. Each call is logged under tag "PlayStore".
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStoreBillingService extends IInAppBillingService.Stub {

	private static final String TAG = "PlayStore";
	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_BILLING_UNAVAILABLE = 3;
	private static final int RESULT_ITEM_NOT_OWNED = 8;

	private static Map<String, String> products() {
		Map<String, String> products = new LinkedHashMap<String, String>();
		for (String entry : System.getProperty("play.products", "").split(",")) {
			int eq = entry.indexOf('=');
			if (eq > 0) {
				products.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
			}
		}
		return products;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		// Only the "inapp" type counts as supported here, while the Play Store also supports
		// "subs" where subscriptions are offered.
		boolean supported = apiVersion >= 3 && "inapp".equals(type);
		Log.i(TAG, "isBillingSupported " + apiVersion + " " + type + " " + packageName + ": " + supported);
		return supported ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		Bundle answer = new Bundle();
		ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
		Map<String, String> products = products();
		ArrayList<String> details = new ArrayList<String>();
		try {
			for (String sku : skus) {
				if (products.containsKey(sku)) {
					// Each entry holds only productId, type and price, while the Play Store also
					// gives title, description, price_amount_micros and price_currency_code.
					details.add(new JSONObject().put("productId", sku).put("type", type).put("price", products.get(sku))
							.toString());
				}
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		Log.i(TAG, "getSkuDetails " + skus + ": " + details);
		answer.putInt("RESPONSE_CODE", RESULT_OK);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Log.i(TAG, "getBuyIntent " + sku + ": not paid, user canceled");
		Bundle answer = new Bundle();
		// No BUY_INTENT is returned, while the Play Store answers RESULT_OK with a PendingIntent
		// for its purchase screen.
		answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
		return answer;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Log.i(TAG, "getPurchases " + type + ": none owned");
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", RESULT_OK);
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return answer;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		Log.i(TAG, "consumePurchase " + purchaseToken + ": item not owned");
		return RESULT_ITEM_NOT_OWNED;
	}
}
