/*
 * Checks both picker screens the same way. Each test builds the activity, runs queued main-thread
 * work, and checks the gallery's item count. It then clicks item 3 and the selection frame. It
 * expects index 3 stored under the key, the given toast, and the screen finishing.
 */
package com.renrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The background and clock choosers. */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

	private static void choose(Class<? extends Activity> screen, int items, String key, String toast) {
		Activity chooser = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Gallery gallery = (Gallery) chooser.findViewById(R.id.gallery1);
		assertEquals(items, gallery.getAdapter().getCount());

		// Position and row id are both 3, the index expected in the preferences.
		gallery.performItemClick(null, 3, 3);
		chooser.findViewById(R.id.selframe).performClick();
		// The default of -1 makes a missing key fail instead of matching.
		assertEquals(3, chooser.getSharedPreferences("userprefs", 0).getInt(key, -1));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void backgroundChoiceIsSaved() {
		choose(GalleryActivity.class, 9, "bgpos", "Background theme selected. Choose clock now");
	}

	@Test
	public void clockChoiceIsSaved() {
		choose(ClockActivity.class, 5, "clockpos", "Clock selected");
	}
}
