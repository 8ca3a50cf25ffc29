/*
 * Parses the purchase JSON once into sku, token and developer payload; the signature argument is
 * not stored.
 */
package com.common.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase: the billing service's signed purchase data.
 */
public class Purchase {

	private final String mSku;
	private final String mToken;
	private final String mDeveloperPayload;

	public Purchase(String json, String signature) throws JSONException {
		JSONObject o = new JSONObject(json);
		// optString gives an empty string for a missing field, so construction fails only on
		// malformed JSON.
		mSku = o.optString("productId");
		mToken = o.optString("purchaseToken");
		mDeveloperPayload = o.optString("developerPayload");
	}

	public String getSku() {
		return mSku;
	}

	public String getToken() {
		return mToken;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}
}
