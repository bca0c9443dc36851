/*
 * Paints engine frames into a 300x480 bitmap with native graphics after storing choices, then
 * checks pixel colours for background and clock. A second test checks that the manifest lists
 * exactly one wallpaper service in this package and that its settings activity is PrefActivity.
 */
package com.renrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The live wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpaperServiceTest {
	/**
	 * With the engine's arithmetic this gives r=100 and centre (150,240).
	 */
	private static final int W = 300, H = 480;

	private final Application app = RuntimeEnvironment.getApplication();

	private void choose(int bgpos, int clockpos) {
		// commit writes before returning, and draw rereads the preferences each call, so the same
		// engine shows the new choice.
		app.getSharedPreferences("userprefs", 0).edit().putInt("bgpos", bgpos).putInt("clockpos", clockpos).commit();
	}

	/** Asserts the background at a corner, and the clock around the centre where at most two hands cross. */
	private static void assertShows(ClockWallpaperService.ClockEngine engine, int background, int clock) {
		Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		// draw is called directly, without a surface, so no frame loop is started.
		engine.draw(new Canvas(bitmap));
		// (2,2) lies outside the clock square 50..250 by 140..340, so only background shows; hex
		// strings make a failure message readable.
		assertEquals(Integer.toHexString(background), Integer.toHexString(bitmap.getPixel(2, 2)));
		int onClock = 0;
		for (int i = 0; i < 8; i++) {
			double angle = i * Math.PI / 4;
			// Eight points every 45 degrees on a radius-60 circle, inside the clock's radius of
			// 100.
			int x = W / 2 + (int) (60 * Math.cos(angle)), y = H / 2 + (int) (60 * Math.sin(angle));
			if (bitmap.getPixel(x, y) == clock)
				onClock++;
		}
		// The hour hand (length 50) stops short of radius 60, while the minute and second hands
		// can cover one point each, so 6 of 8 must still show the clock.
		assertTrue(onClock + " of 8 points show the clock", onClock >= 6);
	}

	@Test
	public void drawsTheChosenBackgroundAndClock() {
		ClockWallpaperService.ClockEngine engine = (ClockWallpaperService.ClockEngine) Robolectric
				.setupService(ClockWallpaperService.class).onCreateEngine();
		choose(2, 1);
		// Expected colours at those points for background index 2 and clock index 1.
		assertShows(engine, 0xFFE53935, 0xFFFFEB3B);
		choose(5, 4);
		assertShows(engine, 0xFF00897B, 0xFFDCEDC8);
	}

	@Test
	public void wallpaperIsListedWithSettings() throws Exception {
		List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
		assertEquals(1, services.size());
		assertEquals(PrefActivity.class.getName(), new WallpaperInfo(app, services.get(0)).getSettingsActivity());
	}
}
