// Stand-in for the DoodleMobile analytics SDK, written for this project (see the class comment).
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the DoodleMobile analytics SDK (com.doodlemobile.gamecenter.DoodleMobileAnaylise),
 * which can't be had here. It sends nothing anywhere: it logs each session call under the tag
 * "DoodleMobileAnaylise".
 */
public final class DoodleMobileAnaylise {
	
	public static final String TAG = "DoodleMobileAnaylise";
	
	private DoodleMobileAnaylise() {
	}
	
	public static void onStart(Context context) {
		Log.i(TAG, "onStart " + context.getClass().getSimpleName());
	}
	
	public static void onStop(Context context) {
		Log.i(TAG, "onStop " + context.getClass().getSimpleName());
	}
	
}
