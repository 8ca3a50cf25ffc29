/*
 * Holds the sku details and purchases IabHelper adds, each keyed by sku; lookups return null for
 * an unknown sku.
 */
package com.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The products and owned purchases that IabHelper found.
 */
public class Inventory {

	private final Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();
	private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public SkuDetails getSkuDetails(String sku) {
		return mSkuMap.get(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	void addSkuDetails(SkuDetails details) {
		mSkuMap.put(details.getSku(), details);
	}

	void addPurchase(Purchase purchase) {
		// A second purchase of the same sku replaces the first.
		mPurchaseMap.put(purchase.getSku(), purchase);
	}
}
