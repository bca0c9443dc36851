/*
 * Shows a horizontal gallery of clock images with a banner ad beneath it, and saves the user's
 * pick. Gallery clicks and selection changes both write the current position into the static
 * imgposition. Tapping the selframe image then stores that index under "clockpos" in the
 * "userprefs" preferences, shows a toast and closes the activity. The inner ImageAdapter serves
 * images from clockimageIDs by position, so a saved clockpos is an offset into that array.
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

public class ClockActivity extends Activity {
	ImageView clock,selframe;
	
	SharedPreferences sp;
	public static String imgpath;
	  private AdView adView;
	   
   AdRequest  adRequest ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.sun1);
		// The banner is built in code and added to the rootViewGroupbottom layout, so the sun1
		// layout must contain a LinearLayout with that id.
		adView = new AdView(this);
		  adView.setAdUnitId(getResources().getString(R.string.app_AD_bannerid));
		  adView.setAdSize(AdSize.SMART_BANNER);
		  adView.setAdListener(new ToastAdListener(this));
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
		// getStringExtra returns null when the launching intent carries no "imgpath" extra.
		imgpath=getIntent().getStringExtra("imgpath");
		selframe = (ImageView) findViewById(R.id.selframe);
		clock=(ImageView) findViewById(R.id.selframe);
		// "userprefs" is the same file GalleryActivity writes "bgpos" to.
		sp=getSharedPreferences("userprefs", MODE_PRIVATE);
		Gallery g = (Gallery) findViewById(R.id.gallery1);
		g.setAdapter(new ImageAdapter(this));

		// The click and selection listeners write the same field, so whichever event came last
		// decides what gets saved.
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
		// tapping the frame stores the chosen clock and closes the screen
		selframe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			Editor e=sp.edit();
			// imgposition is static and starts at 0, so tapping before any gallery event saves the
			// first clock; being static, it also keeps its value across launches of this activity
			// in the same process.
			e.putInt("clockpos", imgposition);
			// commit writes the value synchronously, before the activity is finished.
			e.commit();
			Toast.makeText(getBaseContext(), "Clock selected", Toast.LENGTH_SHORT).show();
			finish();
			}
		});

	}

	
	
	
	/**
	 * A stored clockpos indexes this array, so reordering or removing entries changes what saved
	 * values mean; the five entries give valid indices 0 to 4.
	 */
	public static Integer[] clockimageIDs={
		
		R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4,R.drawable.c5
		
	};
	public static int imgposition=0;
	/**
	 * Adapter backed only by clockimageIDs; getItem and getItemId both return the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
		private int itemBackground;
		private Context context;

		public ImageAdapter(Context c) {
			context = c;
			// background resource of the gallery items, taken from the MyGallery style
			TypedArray a = obtainStyledAttributes(R.styleable.MyGallery);
			// Falls back to 0 when the style lacks the attribute, and setBackgroundResource(0)
			// then leaves the item with no background.
			itemBackground = a.getResourceId(R.styleable.MyGallery_android_galleryItemBackground, 0);
			// recycle hands the TypedArray back for reuse and it must not be read afterwards,
			// which is why the id is copied into a field first.
			a.recycle();
		}

		// returns the number of images
		public int getCount() {
			return clockimageIDs.length;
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
			// A new ImageView is built on every call, and convertView is ignored.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(clockimageIDs[position]);
			// CENTER draws the image at its own size without scaling it.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			imageView.setBackgroundResource(itemBackground);
			return imageView;
		}
	}
}
