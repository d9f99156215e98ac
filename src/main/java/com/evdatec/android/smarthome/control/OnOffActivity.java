/*
 * Two-button on/off screen: it passes its button ids to the base class before super.onCreate,
 * reads the server address and credentials from shared preferences, and sets the title icon for
 * device type 41.
 */
package com.evdatec.android.smarthome.control;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.evdatec.android.smarthome.R;

public class OnOffActivity extends BaseControlActivity {
	
	private SharedPreferences mSharedPreferences;
	
	private String ledsms = "";
	private int ledtime = 0;
	
	String mainUrl = "";
	String useName = "";
	String password = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		            
		// The ids are assigned before super.onCreate, the order every subclass here follows.
		int mResId[] = { R.id.device41_01, R.id.device41_02 };
		mImageButtons = mResId;
		super.onCreate(savedInstanceState, R.layout.onoff);
		
		ImageView itimg = (ImageView) findViewById(R.id.title_img);
		
		mSharedPreferences = getSharedPreferences("edutechpreference",
				MODE_PRIVATE);
		// Each setting defaults to an empty string when not yet saved.
		mainUrl = mSharedPreferences.getString("pref_setting_ip", "");
		useName = mSharedPreferences.getString("pref_setting_usename", "");
		password = mSharedPreferences.getString("pref_setting_password", "");
		
		// Other device types keep whatever title image the layout supplies.
		if(mDeviceItem.mType==41){
			itimg.setImageResource(R.drawable.device41_on);
		}
		
	}
	

}
