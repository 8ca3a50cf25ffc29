/*
 * Wraps the in-app billing service, reached over a bound service connection. startSetup binds the
 * service and checks v3 support; after that, queryInventoryAsync, launchPurchaseFlow and
 * consumeAsync call it, and handleActivityResult finishes a purchase from the buy screen's result.
 * The inventory query and consume run on a new thread and post their listener to the main looper,
 * while setup and purchase listeners run on the calling thread or in the connection callback. A
 * synchronized busy flag lets only one of query, purchase or consume run at a time, and a purchase
 * holds it from launch until its matching result. Purchase data is checked against the
 * constructor's public key.
 */
package com.common.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The game's helper over Google Play's in-app billing service (billing API v3): setup, prices,
 * owned items, the purchase flow and consumption. One async operation runs at a time.
 */
public class IabHelper {

	/**
	 * Also the name of every thread runInBackground starts; UnityHost's settle waits while a live
	 * thread has this name, so renaming it changes when tests stop waiting.
	 */
	private static final String TAG = "IabHelper";
	private static final int API_VERSION = 3;
	private static final String ITEM_TYPE_INAPP = "inapp";

	// billing API v3's response codes
	static final int BILLING_RESPONSE_RESULT_OK = 0;
	private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	private static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	// the helper's own codes
	private static final int IABHELPER_REMOTE_EXCEPTION = -1001;
	private static final int IABHELPER_BAD_RESPONSE = -1002;
	private static final int IABHELPER_VERIFICATION_FAILED = -1003;
	private static final int IABHELPER_SEND_INTENT_FAILED = -1004;

	// billing API v3's bundle keys
	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
	private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
	private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
	private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

	private final Context mContext;
	private final String mSignatureBase64;
	/**
	 * Background work posts its listener calls here, so inventory and consume listeners run on the
	 * main thread.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Null until onServiceConnected succeeds and again after a disconnect; every billing call goes
	 * through it.
	 */
	private IInAppBillingService mService;
	/**
	 * Set by flagStartAsync and cleared by flagEndAsync, both synchronized on the helper;
	 * mAsyncOperation names the running operation for the exception message.
	 */
	private boolean mAsyncInProgress;
	private String mAsyncOperation = "";
	/**
	 * Set only after a buy intent comes back OK; handleActivityResult takes a result only when its
	 * request code equals this and mPurchaseListener is set.
	 */
	private int mRequestCode;
	/**
	 * Non-null from a launched purchase until its matching result, which clears it before calling
	 * it, so a second result with the same code returns false.
	 */
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static class IabAsyncInProgressException extends Exception {
		public IabAsyncInProgressException(String message) {
			super(message);
		}
	}

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		// Shared by both failure paths: bindService refusing, or the binder yielding no service
		// interface.
		final IabResult unavailable = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
				"Billing service unavailable on device.");
		ServiceConnection serviceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				// No listener hears of a disconnect; later calls find mService null.
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				if (mService == null) {
					listener.onIabSetupFinished(unavailable);
					return;
				}
				try {
					// The service's code becomes the setup result as is: 0 gives "Setup
					// successful. (response: 0)", while 3 gives "Billing v3 not supported.
					// (response: 3)" with isFailure true.
					int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
					listener.onIabSetupFinished(new IabResult(response,
							response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "Billing v3 not supported."));
				} catch (RemoteException e) {
					listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
							"RemoteException while setting up in-app billing."));
				}
			}
		};
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// bindService needs an explicit intent on current Android, so the service is named by
		// package as well as by action.
		serviceIntent.setPackage("com.android.vending");
		// On refusal the listener runs before startSetup returns; otherwise it runs later from
		// onServiceConnected, so callers cannot rely on either order.
		if (!mContext.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE)) {
			listener.onIabSetupFinished(unavailable);
		}
	}

	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
			final List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
			throws IabAsyncInProgressException {
		// Throws before any thread starts if another operation holds the flag; for this operation
		// the flag is later cleared on the background thread, not here.
		flagStartAsync("refresh inventory");
		runInBackground(new Runnable() {
			@Override
			public void run() {
				final Inventory inv = new Inventory();
				IabResult result;
				try {
					int response = queryPurchases(inv);
					if (response == BILLING_RESPONSE_RESULT_OK && querySkuDetails) {
						// A null or empty moreItemSkus returns OK without calling the service.
						response = querySkuDetails(inv, moreItemSkus);
					}
					result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
							? "Inventory refresh successful." : "Error refreshing inventory.");
				} catch (RemoteException e) {
					result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
				} catch (JSONException e) {
					result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
				}
				final IabResult finalResult = result;
				// Cleared before posting, so the listener on the main thread can start the next
				// operation, such as consumeAsync, without being refused.
				flagEndAsync();
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onQueryInventoryFinished(finalResult, inv);
					}
				});
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
			throws IabAsyncInProgressException {
		// On success the flag stays set until handleActivityResult; each failure path below clears
		// it before calling the listener.
		flagStartAsync("launchPurchaseFlow");
		try {
			Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
			int response = getResponseCode(buyIntentBundle);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				Log.e(TAG, "Unable to buy item, Error response: " + response);
				flagEndAsync();
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
			// Recorded before the buy screen starts, so its result can be matched back to this
			// listener.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			flagEndAsync();
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
		} catch (RemoteException e) {
			flagEndAsync();
			listener.onIabPurchaseFinished(
					new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code, or no purchase pending, returns false and leaves the flag and
		// listener untouched, so the caller can handle the result itself.
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		// The flag is cleared before any listener call, so the listener may start consumeAsync at
		// once.
		flagEndAsync();

		if (data == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
			return true;
		}
		int responseCode = getResponseCode(data.getExtras());
		String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

		// Cancel wins over any response code. After that, a non-OK activity result with response 0
		// reports BILLING_RESPONSE_RESULT_ERROR: resultCode 1 with code 0 gives 6, while RESULT_OK
		// with code 7 gives 7.
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
		} else if (resultCode != Activity.RESULT_OK || responseCode != BILLING_RESPONSE_RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(responseCode == BILLING_RESPONSE_RESULT_OK
					? BILLING_RESPONSE_RESULT_ERROR : responseCode, "Problem purchasing item."), null);
		} else if (purchaseData == null || dataSignature == null) {
			listener.onIabPurchaseFinished(
					new IabResult(IABHELPER_BAD_RESPONSE, "IAB returned null purchaseData or dataSignature"), null);
		} else {
			try {
				// Parsed before verification so the failure message names the sku; a purchase that
				// fails verification is still handed to the listener, with
				// IABHELPER_VERIFICATION_FAILED.
				Purchase purchase = new Purchase(purchaseData, dataSignature);
				if (!verifyPurchase(purchaseData, dataSignature)) {
					Log.e(TAG, "Purchase signature verification FAILED for sku " + purchase.getSku());
					listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED,
							"Signature verification failed for sku " + purchase.getSku()), purchase);
				} else {
					listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
				}
			} catch (JSONException e) {
				listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
			}
		}
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
			throws IabAsyncInProgressException {
		flagStartAsync("consume");
		runInBackground(new Runnable() {
			@Override
			public void run() {
				IabResult result;
				try {
					// Uses the token parsed from the purchase JSON; a purchase without
					// purchaseToken sends an empty string.
					int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
					result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
							? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
				} catch (RemoteException e) {
					result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming.");
				}
				final IabResult finalResult = result;
				// As in the inventory query, the flag is cleared before the listener is posted.
				flagEndAsync();
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onConsumeFinished(purchase, finalResult);
					}
				});
			}
		});
	}

	private int queryPurchases(Inventory inv) throws RemoteException, JSONException {
		Bundle ownedItems = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
		int response = getResponseCode(ownedItems);
		if (response != BILLING_RESPONSE_RESULT_OK) {
			return response;
		}
		ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
		ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
		if (purchaseDataList == null || signatureList == null) {
			return IABHELPER_BAD_RESPONSE;
		}
		for (int i = 0; i < purchaseDataList.size(); ++i) {
			String purchaseData = purchaseDataList.get(i);
			String signature = signatureList.get(i);
			// A purchase failing verification is logged and left out without failing the query:
			// three owned items with one bad signature give an inventory of two and OK.
			if (verifyPurchase(purchaseData, signature)) {
				inv.addPurchase(new Purchase(purchaseData, signature));
			} else {
				Log.w(TAG, "Purchase signature verification FAILED, not adding item: " + purchaseData);
			}
		}
		return BILLING_RESPONSE_RESULT_OK;
	}

	private int querySkuDetails(Inventory inv, List<String> skus) throws RemoteException, JSONException {
		if (skus == null || skus.isEmpty()) {
			return BILLING_RESPONSE_RESULT_OK;
		}
		Bundle querySkus = new Bundle();
		querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<String>(skus));
		Bundle skuDetails = mService.getSkuDetails(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, querySkus);
		ArrayList<String> responseList = skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
		// Without a details list the service's code is reported, or IABHELPER_BAD_RESPONSE when
		// that code is OK or missing, so a listless answer never passes as success.
		if (responseList == null) {
			int response = getResponseCode(skuDetails);
			return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
		}
		for (String json : responseList) {
			inv.addSkuDetails(new SkuDetails(json));
		}
		return BILLING_RESPONSE_RESULT_OK;
	}

	// SHA1withRSA over the purchase data, checked with the app's base64 X.509 public key
	private boolean verifyPurchase(String signedData, String signature) {
		try {
			// The key is decoded on each call. Bad base64 throws IllegalArgumentException and an
			// unusable key a GeneralSecurityException; both end in false, just as a mismatched
			// signature does.
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(keySpec));
			sig.update(signedData.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			Log.e(TAG, "Signature verification failed: " + e);
			return false;
		}
	}

	// a missing response code means OK
	private static int getResponseCode(Bundle b) {
		// A null bundle also yields OK, and any Number, Integer or Long, is read as its int value.
		Object o = b == null ? null : b.get(RESPONSE_CODE);
		return o instanceof Number ? ((Number) o).intValue() : BILLING_RESPONSE_RESULT_OK;
	}

	private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
		if (mAsyncInProgress) {
			// For example, consumeAsync during a pending purchase throws, naming consume and
			// launchPurchaseFlow; nothing is changed, so the running operation keeps the flag.
			throw new IabAsyncInProgressException("Can't start async operation (" + operation
					+ ") because another async operation (" + mAsyncOperation + ") is in progress.");
		}
		mAsyncOperation = operation;
		mAsyncInProgress = true;
	}

	private synchronized void flagEndAsync() {
		mAsyncOperation = "";
		mAsyncInProgress = false;
	}

	private static void runInBackground(Runnable work) {
		// Each operation gets a fresh thread named TAG, not a pooled one.
		new Thread(work, TAG).start();
	}
}
