/*
 * Parses a product's JSON into its sku and display price string, such as "$1.99"; missing fields
 * become empty strings.
 */
package com.common.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the billing service lists it.
 */
public class SkuDetails {

	private final String mSku;
	private final String mPrice;

	public SkuDetails(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		mSku = o.optString("productId");
		mPrice = o.optString("price");
	}

	public String getSku() {
		return mSku;
	}

	public String getPrice() {
		return mPrice;
	}
}
