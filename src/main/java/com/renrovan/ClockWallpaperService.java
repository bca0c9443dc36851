/*
 * Runs a live wallpaper whose engine paints a stretched background image, a clock face and three
 * hands for the current time. drawFrame locks the surface canvas, calls draw, and posts the
 * result. While the visible flag is set, it then queues itself on the main-looper handler to run
 * one second later. A visibility change to hidden, or surface destruction, clears the flag and
 * drops the queued frame, which ends the loop.
 */
package com.renrovan;

import java.util.Calendar;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: the background and the clock chosen in GalleryActivity and ClockActivity,
 * with hands at the current time, redrawn each second while visible.
 */
public class ClockWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		// Each call builds a new engine with its own handler queue, visible flag and Paint.
		return new ClockEngine();
	}

	class ClockEngine extends Engine {
		/**
		 * removeCallbacks on this same handler is what cancels a queued frame, so every post and
		 * removal must go through it.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * One Paint is shared by all three hands; drawHand sets the stroke width before each line.
		 */
		private final Paint hand = new Paint(Paint.ANTI_ALIAS_FLAG);
		/**
		 * drawFrame reads this flag to decide whether to queue the next frame.
		 */
		private boolean visible;
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		ClockEngine() {
			hand.setColor(Color.BLACK);
			hand.setStrokeCap(Paint.Cap.ROUND);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			// Drawing at once avoids a blank wait of up to a second, and drawFrame then starts the
			// once-a-second loop.
			if (visible)
				drawFrame();
			else
				handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing the flag as well means a later drawFrame call draws once but queues
			// nothing.
			visible = false;
			handler.removeCallbacks(drawRunner);
		}

		void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			// lockCanvas can return null when the surface is not ready; the frame is then skipped,
			// but rescheduling below still happens.
			if (canvas != null) {
				try {
					draw(canvas);
				} finally {
					// Kept in finally so the canvas is always unlocked, even when draw throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Removing first keeps at most one frame queued, e.g. when onVisibilityChanged(true)
			// runs while a frame is already pending.
			handler.removeCallbacks(drawRunner);
			if (visible)
				handler.postDelayed(drawRunner, 1000);
		}

		/**
		 * Reads the choices on every draw, so a new choice shows on the next frame. 0, the
		 * choosers' start value, stands for a choice not made yet.
		 */
		void draw(Canvas canvas) {
			SharedPreferences sp = getSharedPreferences("userprefs", MODE_PRIVATE);
			int w = canvas.getWidth(), h = canvas.getHeight();
			Drawable bg = getResources().getDrawable(GalleryActivity.imageIDs[sp.getInt("bgpos", 0)]);
			bg.setBounds(0, 0, w, h);
			bg.draw(canvas);

			// The clock is a square of side 2r at the centre: a 300x480 canvas gives r=100, centre
			// (150,240), bounds 50..250 by 140..340.
			int r = Math.min(w, h) / 3;
			int cx = w / 2, cy = h / 2;
			Drawable clock = getResources().getDrawable(ClockActivity.clockimageIDs[sp.getInt("clockpos", 0)]);
			clock.setBounds(cx - r, cy - r, cx + r, cy + r);
			clock.draw(canvas);

			Calendar now = Calendar.getInstance();
			float seconds = now.get(Calendar.SECOND);
			// Fractions make the hands sweep between marks: at 3:30:00, minutes is 30 and hours is
			// 3.5, since HOUR runs 0 to 11.
			float minutes = now.get(Calendar.MINUTE) + seconds / 60;
			float hours = now.get(Calendar.HOUR) + minutes / 60;
			// 30 degrees per hour and 6 per minute or second; 3.5 hours gives 105 degrees.
			drawHand(canvas, cx, cy, hours * 30, r * 0.5f, r / 12f);
			drawHand(canvas, cx, cy, minutes * 6, r * 0.75f, r / 18f);
			drawHand(canvas, cx, cy, seconds * 6, r * 0.9f, r / 40f);
		}

		private void drawHand(Canvas canvas, int cx, int cy, float degrees, float length, float width) {
			double angle = Math.toRadians(degrees);
			hand.setStrokeWidth(width);
			// Angles run clockwise from twelve: sin gives x and minus cos gives y, because y grows
			// downward, so 90 degrees ends at (cx+length, cy).
			canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), hand);
		}
	}
}
