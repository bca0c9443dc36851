/*
 * Shows a menu screen whose controls stay hidden behind a progress dialog for eight seconds while
 * a banner and an interstitial ad load, then reveals them on the UI thread. onCreate builds one
 * AdRequest that both the banner and loadads use, and loadads shows the interstitial as soon as
 * its listener reports it loaded. Clicks open the preferences screen, the live wallpaper chooser,
 * or store listings through searchonPlay. Pausing, destroying or pressing back clears the
 * interstitial reference, so a later showads call does nothing, and the back key brings up an exit
 * dialog that also offers to rate the app.
 */
package com.renrovan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Selection extends Activity {
	static Animation anim1, anim2;
	TextView defaultclock, settings;
	ImageView img1, img2;
	LinearLayout uppermain;
	FrameLayout upperfg;
	private AdView adView;
	ProgressDialog pDialog;
	TextView text1;
	LinearLayout l1, l2;
	GridView mGrid1;
	ImageView whatsPro, whatsPro1, whatsPro2, whatsPro3;
	public Animation zoomin, zoomout;

	/**
	 * Set by loadads and cleared in onPause, onDestroy, onBackPressed and onKeyDown; showads
	 * checks it for null, so clearing it keeps a late load callback from showing the ad.
	 */
	private InterstitialAd mInterstitial = null;
	/**
	 * Built once in onCreate and shared by the banner and by loadads, so loadads must only run
	 * after this field is assigned.
	 */
	AdRequest adRequest;
	int counter = 0;
	final Context context = this;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	int year = 0;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mInterstitial = null;
		// The dialog can still be showing if the activity is destroyed before the eight second
		// reveal runs.
		if (pDialog != null)
			pDialog.dismiss();
		Log.e("on destroy", "on null ");
	}

	@Override
	protected void onPause() {
		super.onPause();
		mInterstitial = null;
		Log.e("on destroy", "on null ");
	}

	public void loadads() {
		// Each call creates a fresh interstitial and replaces the field, so an earlier instance is
		// no longer reachable through showads.
		mInterstitial = new InterstitialAd(Selection.this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.app_AD_intrestialid));
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new ToastAdListener(Selection.this) {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(getClass().getName(), "add loaded!!!!");

				// Shows the ad the moment it loads, which can happen while the progress dialog is
				// still on screen.
				showads();

			}

			@Override
			public void onAdFailedToLoad(int error) {
				super.onAdFailedToLoad(error);

			}

			@Override
			public void onAdClosed() {
				Log.v("adtrackerrrr", "add closed!!!!");
				super.onAdClosed();
			}
		});
	}

	/* Shows the interstitial ad if it has been loaded. */
	public void showads() {

		// Any exception thrown by isLoaded or show is ignored, so a failure here never reaches the
		// ad callback.
		try {
			Log.e("bhhhhhh", "showads");

			// Null after a pause, a destroy or a back press, in which case nothing is shown.
			if (mInterstitial != null) {
				if (mInterstitial.isLoaded()) {

					Log.e("bhhhhhh", "isLoaded");
					mInterstitial.show();
				} else {
					Log.e("Check Tester", "Ad is not loaded,Again you are requesting");
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mInterstitial = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection);

		img1 = (ImageView) findViewById(R.id.imageview1);
		img2 = (ImageView) findViewById(R.id.imageview2);
		defaultclock = (TextView) findViewById(R.id.grid_text);
		settings = (TextView) findViewById(R.id.grid_text1);
		text1 = (TextView) findViewById(R.id.text1);
		l1 = (LinearLayout) findViewById(R.id.l1);
		l2 = (LinearLayout) findViewById(R.id.l2);
		whatsPro = (ImageView) findViewById(R.id.whatsPro);
		whatsPro1 = (ImageView) findViewById(R.id.whatsPro1);
		whatsPro2 = (ImageView) findViewById(R.id.whatsPro3);

		// Every control starts hidden; the delayed runnable makes these same ten views visible, so
		// a view hidden here must also be revealed there.
		img1.setVisibility(View.GONE);
		img2.setVisibility(View.GONE);
		defaultclock.setVisibility(View.GONE);
		settings.setVisibility(View.GONE);
		text1.setVisibility(View.GONE);
		l1.setVisibility(View.GONE);
		l2.setVisibility(View.GONE);
		whatsPro.setVisibility(View.GONE);
		whatsPro1.setVisibility(View.GONE);
		whatsPro2.setVisibility(View.GONE);

		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.app_AD_bannerid));
		// SMART_BANNER lets the ad size follow the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(Selection.this));

		// Add the AdView to the view hierarchy.
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.rootViewGroupbottom);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(adView, params1);

		// Devices listed here get test ads instead of live ones.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("3FDC29666778C79204DF27120B2DC34E")
				.addTestDevice("")
				.addTestDevice("")
				.build();

		// Initiate a generic request to load it with an ad.
		adView.loadAd(adRequest);
		/* Load Ads */
		loadads();

		// Each of the three images opens a different store listing, chosen by package name.
		whatsPro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchonPlay("com.mobiletracker.location");

			}
		});

		whatsPro1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchonPlay("com.indiacall.callerid");

			}
		});

		whatsPro2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchonPlay("com.address.mobiletracker");

			}
		});

		// The last argument false makes the dialog non-cancelable; only the delayed reveal below
		// and onDestroy dismiss it.
		pDialog = ProgressDialog.show(this, "", "Loading Ads please wait..", false, false);
		// Keep the controls hidden for a while, then reveal them on the UI thread.
		Thread delayThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits 8000 ms; if the sleep is interrupted the stack trace is printed and
					// the reveal still runs.
					Thread.sleep(8000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Views may only be changed on the UI thread, so the background thread posts the
				// reveal there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (pDialog != null)
							pDialog.cancel();

						img1.setVisibility(View.VISIBLE);
						img2.setVisibility(View.VISIBLE);
						defaultclock.setVisibility(View.VISIBLE);
						settings.setVisibility(View.VISIBLE);
						text1.setVisibility(View.VISIBLE);
						l1.setVisibility(View.VISIBLE);
						l2.setVisibility(View.VISIBLE);
						whatsPro.setVisibility(View.VISIBLE);
						whatsPro1.setVisibility(View.VISIBLE);
						whatsPro2.setVisibility(View.VISIBLE);

					}
				});
			}
		});
		delayThread.start();
		uppermain = (LinearLayout) findViewById(R.id.yearbg);
	}

	// search on play

	public void searchonPlay(String name) {
		try {
			String url = "market://details?id=" + name;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
		} catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id=" + name;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
		}
	}

	/*
	 * This clock method is default clock, when we click this button, load
	 * preferences activity..
	 */
	public void clocks(View v) {
		// Takes a View only so its signature fits a click handler; the argument is not used.
		Intent intent = new Intent().setClass(this, PrefActivity.class);
		this.startActivity(intent);
	}

	/* Opens the live wallpaper chooser. */
	public void bgs(View v) {
		// If no activity handles the chooser action, the exception is printed and nothing opens.
		try {
			Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key opens the dialog; the method returns false for every key, reporting
		// the event as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mInterstitial = null;
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			// set title
			alertDialogBuilder.setTitle("Shiridi Sai Baba Clock");
			// set icon
			alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
			// set dialog message
			alertDialogBuilder.setMessage("Before you exit! Please rate us").setCancelable(false)
					.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Exit is the only button that ends the activity.
							finish();
						}
					}).setNeutralButton("Rate me", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// getPackageName makes this open the listing of this app itself, after
							// which the dialog closes and the menu stays.
							searchonPlay(getPackageName());
							dialog.cancel();
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			// create an alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		return false;
	}

}
