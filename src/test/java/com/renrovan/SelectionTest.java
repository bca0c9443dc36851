/*
 * Tests the home menu. Its controls stay hidden under a loading dialog until a wait of 8.5 s of
 * real time and a main-looper idle. The interstitial is shown only when its load finishes while
 * the menu is resumed. Buttons open settings, the wallpaper chooser and store pages, with a web
 * fallback. Back brings up a three-button exit dialog.
 */
package com.renrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home menu. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
	/**
	 * Ten controls that must be GONE while loading and VISIBLE afterwards.
	 */
	private static final int[] CONTROLS = { R.id.imageview1, R.id.imageview2, R.id.grid_text, R.id.grid_text1,
			R.id.text1, R.id.l1, R.id.l2, R.id.whatsPro, R.id.whatsPro1, R.id.whatsPro3 };

	private static void idle() {
		// Runs everything queued on the main looper, such as posted ad callbacks and their
		// follow-up posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String startedUri(Selection menu) {
		// Takes, and removes from the queue, the data URI of the next started intent.
		return shadowOf(menu).getNextStartedActivity().getDataString();
	}

	@Test
	public void controlsAppearAfterTheLoadingDialog() throws Exception {
		Selection menu = Robolectric.buildActivity(Selection.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		for (int id : CONTROLS)
			assertEquals(View.GONE, menu.findViewById(id).getVisibility());

		// A wall-clock sleep, not a looper-clock advance, so the delay is expected to pass in real
		// time; idle then runs what it queued back.
		Thread.sleep(8500);
		idle();
		assertFalse(loading.isShowing());
		for (int id : CONTROLS)
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
	}

	@Test
	public void closedDuringTheLoadingDialog() throws Exception {
		// Destroyed while the dialog is still up.
		Robolectric.buildActivity(Selection.class).setup().pause().stop().destroy();
		// A dialog still showing at destroy loses its window, and the later cancel then throws.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// After the delay, the queued end of loading runs against the destroyed menu; the test
		// passes only if that does not throw.
		Thread.sleep(8500);
		idle();
	}

	@Test
	public void interstitialIsShownOnceLoaded() {
		Robolectric.buildActivity(Selection.class).setup();
		idle();
		// Both toasts show up in one idle because show queues onAdClosed, which idle also runs.
		assertTrue(ShadowToast.showedToast("Ad loaded"));
		assertTrue(ShadowToast.showedToast("Ad closed"));
	}

	@Test
	public void interstitialLoadedAfterPauseIsNotShown() {
		// Paused before idle, so the load callback finds the menu paused and no show, and hence no
		// close, is expected.
		Robolectric.buildActivity(Selection.class).create().start().resume().pause();
		idle();
		assertTrue(ShadowToast.showedToast("Ad loaded"));
		assertFalse(ShadowToast.showedToast("Ad closed"));
	}

	@Test
	public void menuOpensSettingsAndWallpaperChooser() {
		Selection menu = Robolectric.buildActivity(Selection.class).setup().get();
		menu.findViewById(R.id.l1).performClick();
		assertEquals(PrefActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.l2).performClick();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(menu).getNextStartedActivity().getAction());
	}

	@Test
	public void promoOpensStorePageAndFallsBackToWeb() {
		Selection menu = Robolectric.buildActivity(Selection.class).setup().get();
		menu.findViewById(R.id.whatsPro).performClick();
		// Without activity checking, any intent counts as started, so the store URI is recorded as
		// is.
		assertEquals("market://details?id=com.mobiletracker.location", startedUri(menu));

		// Only a browser is installed: market: is not handled.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, web);
		menu.findViewById(R.id.whatsPro3).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.address.mobiletracker", startedUri(menu));
	}

	@Test
	public void backKeyAsksBeforeExit() {
		Selection menu = Robolectric.buildActivity(Selection.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		menu.dispatchKeyEvent(back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Negative closes the dialog with no finish and no started activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		menu.dispatchKeyEvent(back);
		// Neutral opens the app's own store page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("market://details?id=com.renrovan", startedUri(menu));

		menu.dispatchKeyEvent(back);
		// Positive finishes the menu.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(menu.isFinishing());
	}
}
