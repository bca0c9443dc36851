/*
 * Builds the settings screen and clicks preferences by key, checking the intent each click starts.
 * A separate test checks that back finishes the screen.
 */
package com.renrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PrefActivityTest {

	private static Intent click(PrefActivity settings, String key) {
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
		// getNextStartedActivity also removes the intent from the queue, so each click reads its
		// own intent.
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void preferencesOpenChoosersAndStorePages() {
		PrefActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
		assertEquals(GalleryActivity.class.getName(), click(settings, "marketpref").getComponent().getClassName());
		assertEquals(ClockActivity.class.getName(), click(settings, "marketpref1").getComponent().getClassName());
		// This preference starts a store-page URI instead of an activity class.
		assertEquals("market://details?id=com.love.clock", click(settings, "app4").getDataString());
	}

	@Test
	public void backClosesSettings() {
		PrefActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}
}
