// Stand-in for the DoodleMobile ad SDK's full-screen and banner ads, written for this project (see the class comment).
package com.doodlemobile.gamecenter.fullscreen;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Stand-in for the DoodleMobile ad SDK's full-screen and banner ads
 * (com.doodlemobile.gamecenter.fullscreen.FullScreen), which can't be had here. It shows no ad;
 * it logs each call under the tag "FullScreen". A full-screen ad that showFullScreen was asked
 * for counts as showing until a Back key reaches onFullScreenKeyDown, which then closes it and
 * answers true, as the game's keyUp expects.
 */
public final class FullScreen {
	
	public static final String TAG = "FullScreen";
	
	private static boolean sShowing;
	
	private FullScreen() {
	}
	
	public static void showFullScreen(Activity activity) {
		sShowing = true;
		Log.i(TAG, "showFullScreen: full-screen ad showing");
	}
	
	public static void showBanner(Activity activity) {
		Log.i(TAG, "showBanner");
	}
	
	public static void hideBanner(Activity activity) {
		Log.i(TAG, "hideBanner");
	}
	
	/**
	 * Answers true when the key closed a showing full-screen ad, and false otherwise, so the game
	 * handles the key itself.
	 */
	public static boolean onFullScreenKeyDown(int keycode, KeyEvent event) {
		if(sShowing && keycode == KeyEvent.KEYCODE_BACK) {
			sShowing = false;
			Log.i(TAG, "onFullScreenKeyDown " + keycode + ": full-screen ad closed");
			return true;
		}
		Log.i(TAG, "onFullScreenKeyDown " + keycode + ": no full-screen ad closed");
		return false;
	}
	
}
