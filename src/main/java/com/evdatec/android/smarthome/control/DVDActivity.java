/*
 * Sets eleven button ids, lets the shared control base class build the DVD screen, then picks the
 * header image for device type 13 or 15 and leaves it unchanged for any other type.
 */
package com.evdatec.android.smarthome.control;

import android.os.Bundle;
import android.widget.ImageView;

import com.evdatec.android.smarthome.R;

public class DVDActivity extends BaseControlActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the ids are present while the base class sets up the
		// screen.
		mImageButtons = new int[]{
				R.id.device13_01, R.id.device13_02, R.id.device13_03, R.id.device13_04, R.id.device13_05,
				R.id.device13_06, R.id.device13_07, R.id.device13_08, R.id.device13_09, R.id.device13_10, 
				R.id.device13_11
		};
		super.onCreate(savedInstanceState, R.layout.dvd);
		ImageView logo_img = (ImageView)findViewById(R.id.title_img);
		if(mDeviceItem.mType == 13 ){
			logo_img.setImageResource(R.drawable.device13_on);
		}else if(mDeviceItem.mType == 15){
			logo_img.setImageResource(R.drawable.device15_on);
		}
	}

}
