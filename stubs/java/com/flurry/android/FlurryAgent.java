// Stand-in for Flurry analytics, written for this project (see the class comment).
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent), which can't be had
 * here. It sends nothing anywhere: it logs each call under the tag "FlurryAgent".
 */
public final class FlurryAgent {
	
	public static final String TAG = "FlurryAgent";
	
	private FlurryAgent() {
	}
	
	public static void onStartSession(Context context) {
		Log.i(TAG, "onStartSession " + context.getClass().getSimpleName());
	}
	
	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession " + context.getClass().getSimpleName());
	}
	
	public static void onEvent(String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}
	
}
