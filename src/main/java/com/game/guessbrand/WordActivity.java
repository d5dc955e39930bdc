package com.game.guessbrand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.flurry.android.FlurryAgent;
import com.game.guessbrand.screens.WordGame;
import com.game.guessbrand.utility.Setting;

/**
 * The start: hosts WordGame and does on the main thread what the game asks through mHandler.
 * Messages: 2 shows a full-screen ad, 5 shows the banner, 6 hides it, 3 opens more games and 4
 * the rate page in the store, 7 tells that the font was rebuilt, 10 to 15 buy coin pack 0 to 5.
 */
public class WordActivity extends AndroidApplication {
	
	public static final String TAG = "WordActivity";
	
	/**
	 * Coins in each pack of the shop, and each pack's price in dollars, as BillingLayer draws them.
	 */
	public static int[] SKU_NUM = {100, 250, 600, 1400, 3200, 8000};
	public static float[] SKU_PRICE = {0.99f, 1.99f, 3.99f, 7.99f, 14.99f, 29.99f};
	private static final String[] SKU_ID = {"coins_pack_0", "coins_pack_1", "coins_pack_2", "coins_pack_3", "coins_pack_4", "coins_pack_5"};
	private static final int RC_REQUEST = 10001;
	
	public static final String MoreGamesUri = "market://search?q=com.game";
	public static final String RateUri = "market://details?id=com.game.guessbrand";
	
	public WordGame mWordGame;
	public IabHelper mHelper;
	
	/**
	 * Set when the app comes back from a pause. WordGame.render then rebuilds the font and clears
	 * it, and input waits until then.
	 */
	public boolean isShowLoad;
	private boolean mIsPaused;
	
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case 2:
					FullScreen.showFullScreen(WordActivity.this);
					break;
				case 3:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MoreGamesUri)));
					break;
				case 4:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RateUri)));
					break;
				case 5:
					FullScreen.showBanner(WordActivity.this);
					break;
				case 6:
					FullScreen.hideBanner(WordActivity.this);
					break;
				case 7:
					Log.i(TAG, "font rebuilt");
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					buy(msg.what - 10);
					break;
			}
		}
	};
	
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabHelper.IabResult result, IabHelper.Purchase purchase) {
			Log.i(TAG, "purchase finished: " + result);
			if(result.isFailure())
				return;
			for(int i = 0; i < SKU_ID.length; i++) {
				if(SKU_ID[i].equals(purchase.getSku())) {
					Setting.saveBillingCoin(SKU_NUM[i]);
					// Reads back what saveBillingCoin stored.
					Setting.loadBilling();
				}
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// WordGame.create calls Setting.load, which needs the preferences.
		Setting.getPreferences(this);
		mHelper = new IabHelper(this);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabHelper.IabResult result) {
				Log.i(TAG, "billing setup: " + result);
			}
		});
		mWordGame = new WordGame(this);
		initialize(mWordGame, false);
	}
	
	public void buy(int packId) {
		if(mHelper != null)
			mHelper.launchPurchaseFlow(this, SKU_ID[packId], RC_REQUEST, mPurchaseFinishedListener);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this);
		DoodleMobileAnaylise.onStart(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mIsPaused = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(mIsPaused) {
			mIsPaused = false;
			isShowLoad = true;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		DoodleMobileAnaylise.onStop(this);
	}
	
	@Override
	protected void onDestroy() {
		mWordGame.disposeRes();
		if(mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
		super.onDestroy();
	}
	
}
