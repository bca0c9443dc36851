/*
 * Resolves the launcher activity through the package manager, as the manifest declares it. It
 * starts that activity with the same intent and expects Splash. After 5.5 s of real time and an
 * idle, it expects Selection started and the splash finishing. A second test presses back first
 * and expects nothing to be started.
 */
package com.renrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher activity as Android finds it in the manifest, into the home menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherOpensHomeMenuAfterFiveSeconds() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// Loading the class by its resolved name builds exactly the manifest's activity, not a
		// class picked in the test.
		Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(start, main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
		assertEquals(Splash.class, splash.getClass());

		// A wall-clock wait, so the splash delay is expected to pass in real time before idle runs
		// what it queued.
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Selection.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Prints the pair of started activities to the test output.
		System.out.println("Started " + splash.getClass().getSimpleName() + ", then " + next.getComponent().getShortClassName());
	}

	@Test
	public void backOnSplashOpensNothingLater() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onBackPressed();

		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		// Null means no activity was started after back, even once the delay had passed.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
