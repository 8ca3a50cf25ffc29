/*
 * Checks IabHelper directly against Robolectric's service binding: setup with nothing to bind, and
 * a purchase through a store whose buy intent opens a screen. Results from all listeners collect
 * in one list, in arrival order.
 */
package com.minevo.clash.running.parkour.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.PlayStoreBillingService;
import com.common.util.IabHelper;
import com.common.util.IabResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The billing helper's rules, with AppActivity's key. */
@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {

	/**
	 * Verification with this key does not succeed, so a well-formed purchase still fails its check
	 * below.
	 */
	private static final String KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	private final List<IabResult> results = new ArrayList<IabResult>();

	@Test
	public void setupWithoutABillingServiceFails() throws Exception {
		// Nothing is registered for binding, so setup reports the unavailable result, once.
		new IabHelper(RuntimeEnvironment.getApplication(), KEY).startSetup(results::add);
		UnityHost.settle();
		assertEquals(1, results.size());
		assertTrue(results.get(0).getMessage().startsWith("Billing service unavailable on device."));
	}

	@Test
	public void aPurchaseResultIsTakenForItsRequestOnlyAndMustVerify() throws Exception {
		// the test's own store, which opens its buy screen
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "Billing"), new PlayStoreBillingService() {
					@Override
					public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
						Bundle answer = new Bundle();
						answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
								new Intent(), PendingIntent.FLAG_IMMUTABLE));
						return answer;
					}
				});
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IabHelper helper = new IabHelper(activity, KEY);
		helper.startSetup(results::add);
		UnityHost.settle();
		helper.launchPurchaseFlow(activity, "sku", 1, (result, purchase) -> results.add(result));
		// The buy screen starts with the request code passed to launchPurchaseFlow.
		assertEquals(1, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		// The pending purchase still holds the busy flag, so consume is refused before its null
		// arguments are used.
		assertThrows(IabHelper.IabAsyncInProgressException.class, () -> helper.consumeAsync(null, null));

		Intent data = new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"sku\",\"purchaseToken\":\"t1\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
		// A different request code is not taken and adds no result; the matching one is taken, and
		// its purchase fails verification.
		assertFalse(helper.handleActivityResult(100, Activity.RESULT_OK, data));
		assertTrue(helper.handleActivityResult(1, Activity.RESULT_OK, data));
		// Two results: setup success first, then the purchase's verification failure.
		assertEquals(2, results.size());
		assertTrue(results.get(0).isSuccess());
		assertTrue(results.get(1).getMessage().startsWith("Signature verification failed for sku sku"));
	}
}
