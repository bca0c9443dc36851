/*
 * Builds a settings screen from the prefs XML with a banner ad underneath and wires its entries to
 * actions. Two entries open the background picker GalleryActivity and the clock picker
 * ClockActivity, which save their choices into shared preferences. Four more entries open store
 * pages for fixed package names through searchonPlay. The back key finishes the screen.
 */
package com.renrovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PrefActivity extends PreferenceActivity implements OnPreferenceClickListener{

	SharedPreferences sp;
	ProgressDialog pDialog;
	String ListPreference;
	private AdView adView;
	   
   AdRequest  adRequest ;
	
	
	 protected void onCreate(Bundle savedInstanceState) {
	    
	        super.onCreate(savedInstanceState);
	        // PreferenceActivity shows its entries in a ListView with id android:id/list, so the
	        // preference_main layout set next must contain one.
	        addPreferencesFromResource(R.xml.prefs);
	       setContentView(R.layout.preference_main);
	       adView = new AdView(this);
		  adView.setAdUnitId(getResources().getString(R.string.app_AD_bannerid));
		  adView.setAdSize(AdSize.SMART_BANNER);
		  adView.setAdListener(new ToastAdListener(this));
		  // preference_main must contain a LinearLayout with this id to host the banner.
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
	        // findPreference returns null when prefs has no entry with this key, and the listener
	        // call below would then throw, so every key used here must exist in the XML.
	        Preference marketPref = findPreference("marketpref");

            // OnPreferenceClickListener listens for when the preference is
            // clicked

	        marketPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

	            @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The intent carries no extras, so the picker's imgpath field ends up null.
                    Intent i = new Intent(PrefActivity.this, GalleryActivity.class);
                    startActivity(i);
                    // Returning false reports the click as not handled, so the preference's
                    // default handling, such as an intent declared in XML, still runs.
                    return false;
                }
            });
	        
	        Preference marketPref1 = findPreference("marketpref1");

            // OnPreferenceClickListener listens for when the preference is
            // clicked

	        marketPref1.setOnPreferenceClickListener(new OnPreferenceClickListener() {

	            @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent i = new Intent(PrefActivity.this, ClockActivity.class);
                    startActivity(i);
                    return false;
                }
            });
	        Preference app1 = findPreference("app1");

            // OnPreferenceClickListener listens for when the preference is
            // clicked
	        app1.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
// Each app entry passes a fixed package name, which searchonPlay appends as the id of the store
// page to open.
searchonPlay("com.mobiletracker.location");
                    return false;
                }
            });
	        Preference app2 = findPreference("app2");

            
	        app2.setOnPreferenceClickListener(new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
              searchonPlay("com.indiacall.callerid");

                    return false;
                }
            });
	        Preference app3 = findPreference("app3");

            
	        app3.setOnPreferenceClickListener(new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
              searchonPlay("com.address.mobiletracker");

                    return false;
                }
            });
	        Preference app4 = findPreference("app4");

            
	        app4.setOnPreferenceClickListener(new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
              searchonPlay("com.love.clock");

                    return false;
                }
            });
	    }
		    
		    // opens the app page in the Play Store app, falling back to the web page
		    public void searchonPlay(String t) 
			{
				 
				// The market: scheme is tried first; if no installed app handles it, startActivity
				// throws ActivityNotFoundException and the catch opens the same id as an https
				// store page in whatever app handles web links.
				try
			 		        {
			 			       
			 		          // t is appended as it is, without encoding, so it must already be a
			 		          // bare package name for the URI to parse as intended.
			 		          String str="market://details?id="+t;
			 		          Intent i1 = new Intent(Intent.ACTION_VIEW, 
			 		              Uri.parse(str));
			 		          startActivity(i1);
			 		        }
			 		        catch(Exception e1)
			 		        {
			 		        	String str="https://play.google.com/store/apps/details?id="+t;
			 		          Intent i1 = new Intent(Intent.ACTION_VIEW, 
			 		              Uri.parse(str));
			 		          startActivity(i1);
		 		        }
			 	
			} 
		     /**
		      * finish closes this screen directly; the super call then runs the default back
		      * handling on an activity that is already finishing.
		      */
		     public void onBackPressed() {
		                   
               finish();
		            super.onBackPressed();
		    }

			@Override
			public boolean onPreferenceClick(Preference preference) {
				return false;
			}
}
