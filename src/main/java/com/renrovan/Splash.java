/*
 * Shows the splash layout for five seconds on a background thread, then starts Selection unless
 * this activity is already finishing, and finishes itself so back does not return here.
 */
package com.renrovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Splash extends Activity {
	ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		Thread splash = new Thread() {
			@Override
			public void run() {
				try {
					img = (ImageView) findViewById(R.id.splash);
					sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Intent i = new Intent(getBaseContext(), Selection.class);
				if (!isFinishing())
					startActivity(i);
				finish();
			}
		};
		splash.start();
	}
}
