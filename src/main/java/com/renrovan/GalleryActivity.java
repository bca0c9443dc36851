/*
 * Presents the nine background images in a gallery with a banner ad, and saves the chosen one.
 * Click and selection events record the position in the static imgposition. Tapping selframe
 * writes it as "bgpos" into the "userprefs" preferences, shows a toast pointing to the clock step,
 * and finishes. The inner ImageAdapter maps positions onto imageIDs, the array a stored bgpos
 * indexes.
 */
package com.renrovan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class GalleryActivity extends Activity {

	ImageView selframe;
	SharedPreferences sp;

	public static String imgpath;
	  private AdView adView;
	   
   AdRequest  adRequest ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.sun);
		
		adView = new AdView(this);
		  adView.setAdUnitId(getResources().getString(R.string.app_AD_bannerid));
		  adView.setAdSize(AdSize.SMART_BANNER);
		  adView.setAdListener(new ToastAdListener(this));
		  // The sun layout must contain a LinearLayout with this id, or the addView call below
		  // fails on null.
		  LinearLayout layout1 = (LinearLayout)findViewById(R.id.rootViewGroupbottom);
		  RelativeLayout.LayoutParams params1 = 
		    new RelativeLayout.LayoutParams(
		      RelativeLayout.LayoutParams.FILL_PARENT, 
		      RelativeLayout.LayoutParams.WRAP_CONTENT);
		  layout1.addView(adView, params1);
		   // Devices registered here as test devices, the emulator included, receive test ads
		   // instead of live ones.
		   adRequest =  new AdRequest.Builder() 
	 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 
	 .addTestDevice("3FDC29666778C79204DF27120B2DC34E") 
	 .addTestDevice("")  
	 .addTestDevice("").build(); 
		adView.loadAd(adRequest);
		
		// Null when the launching intent has no "imgpath" extra.
		imgpath=getIntent().getStringExtra("imgpath");
		selframe = (ImageView) findViewById(R.id.selframe);
		Gallery g = (Gallery) findViewById(R.id.gallery1);
		// Same file ClockActivity writes "clockpos" to, so both choices sit side by side under
		// different keys.
		sp=getSharedPreferences("userprefs", MODE_PRIVATE);
		g.setAdapter(new ImageAdapter(this));

		// Both listeners write imgposition, so the most recent click or selection is what a tap on
		// selframe saves.
		g.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				imgposition=position;
			}
		});
		g.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				imgposition=position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// tapping the frame stores the chosen background and closes the screen
		selframe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			Editor e=sp.edit();
			// This is GalleryActivity.imgposition, separate from ClockActivity's field of the same
			// name, and it starts at 0, so tapping without any gallery event saves the first
			// background.
			e.putInt("bgpos", imgposition);
			// commit writes synchronously, so the value is stored before finish runs.
			e.commit();
			Toast.makeText(getBaseContext(), "Background theme selected. Choose clock now", Toast.LENGTH_SHORT).show();
			finish();
			}
		});

	}

	
	
	
	/**
	 * A stored bgpos indexes this array; the nine entries give valid indices 0 to 8, and
	 * reordering them changes what saved values mean.
	 */
	public static Integer[] imageIDs={
		
		R.drawable.n1,R.drawable.n2,R.drawable.n3,R.drawable.n4,R.drawable.n5,
		R.drawable.n6,R.drawable.n7,R.drawable.n8,R.drawable.n9
	};
	public static int imgposition=0;
	public class ImageAdapter extends BaseAdapter {
		private int mGalleryItemBackground;
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
			// background resource of the gallery items, taken from the MyGallery style
			TypedArray a = obtainStyledAttributes(R.styleable.MyGallery);
			// Defaults to 0 when MyGallery lacks the attribute, which leaves the items without a
			// background.
			mGalleryItemBackground = a.getResourceId(R.styleable.MyGallery_android_galleryItemBackground, 0);
			// The id is copied out before recycle because the TypedArray must not be read after it
			// is recycled.
			a.recycle();
		}

		// returns the number of images
		public int getCount() {
			return imageIDs.length;
		}

		public Object getItem(int position) {
			return position;
		}

		// returns the ID of an item
		public long getItemId(int position) {
			return position;
		}

		// returns an ImageView view
		public View getView(int position, View convertView, ViewGroup parent) {
			 // A new ImageView is created on every call; convertView is not reused.
			 ImageView imageView = new ImageView(mContext);
			imageView.setImageResource(imageIDs[position]);
			 // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio,
			 // and the layout params make each item fill the gallery.
			 imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			 
			 imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			 // The 30-pixel padding on every side insets the image, so the item background shows
			 // around it as a frame.
			 imageView.setPadding(30, 30, 30, 30);
			 imageView.setBackgroundResource(mGalleryItemBackground);
			return imageView;
		}
	}
}
