// Stand-in for the in-app billing helper; every purchase answers unpaid unless a test sets it to pay, written for this project (see the class comment).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the in-app billing helper (com.android.vending.billing.IabHelper) that
 * WordActivity keeps as mHelper; no billing service can be had here. It logs each call under the
 * tag "IabHelper". Setup succeeds. Every purchase answers unpaid, a failed IabResult to its
 * listener, unless a test's own call to setPaidForTest(true) has set it to pay; then the listener
 * gets a successful result and the Purchase of the asked sku. It grants nothing by itself: what a
 * paid result brings is up to the listener.
 */
public class IabHelper {
	
	public static final String TAG = "IabHelper";
	
	public static final int RESPONSE_OK = 0;
	public static final int RESPONSE_UNPAID = 1;
	public static final int RESPONSE_NOT_SET_UP = 2;
	
	private static boolean sPaidForTest;
	
	private boolean mSetupDone;
	private boolean mDisposed;
	
	public IabHelper(Context context) {
		Log.i(TAG, "created for " + context.getClass().getSimpleName());
	}
	
	/**
	 * For tests only: true makes every later purchase answer paid, false (the start) unpaid.
	 */
	public static void setPaidForTest(boolean paid) {
		sPaidForTest = paid;
		Log.i(TAG, "setPaidForTest " + paid);
	}
	
	public void startSetup(OnIabSetupFinishedListener listener) {
		mSetupDone = true;
		IabResult result = new IabResult(RESPONSE_OK, "Setup successful");
		Log.i(TAG, "startSetup: " + result);
		listener.onIabSetupFinished(result);
	}
	
	/**
	 * Answers the listener at once, as no purchase screen can be shown here.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		IabResult result;
		Purchase purchase = null;
		if(!mSetupDone || mDisposed) {
			result = new IabResult(RESPONSE_NOT_SET_UP, "Billing not set up");
		}
		else if(sPaidForTest) {
			result = new IabResult(RESPONSE_OK, "Paid (set by a test)");
			purchase = new Purchase(sku);
		}
		else {
			result = new IabResult(RESPONSE_UNPAID, "Unpaid");
		}
		Log.i(TAG, "launchPurchaseFlow " + sku + " (request " + requestCode + "): " + result);
		listener.onIabPurchaseFinished(result, purchase);
	}
	
	public void dispose() {
		mDisposed = true;
		Log.i(TAG, "dispose");
	}
	
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}
	
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}
	
	public static class IabResult {
		private final int mResponse;
		private final String mMessage;
		
		public IabResult(int response, String message) {
			mResponse = response;
			mMessage = message;
		}
		
		public boolean isFailure() {
			return mResponse != RESPONSE_OK;
		}
		
		@Override
		public String toString() {
			return "IabResult: " + mMessage + " (response " + mResponse + ")";
		}
	}
	
	public static class Purchase {
		private final String mSku;
		
		public Purchase(String sku) {
			mSku = sku;
		}
		
		public String getSku() {
			return mSku;
		}
	}
	
}
