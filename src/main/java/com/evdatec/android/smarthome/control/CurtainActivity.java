/*
 * Sets five button ids, lets the shared control base class build the curtain screen, then adapts
 * it by device type: the header image changes for types 7, 8, 9, 10 and 31, and for 7, 8 and 31
 * the first two buttons are hidden.
 */
package com.evdatec.android.smarthome.control;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evdatec.android.smarthome.R;

public class CurtainActivity extends BaseControlActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Filled before super.onCreate so the array already exists while the base class sets up
		// the screen.
		mImageButtons = new int[]{
				R.id.device02_01, R.id.device02_02, R.id.device02_03, R.id.device02_04, R.id.device02_05
		};
		super.onCreate(savedInstanceState, R.layout.curtain);
		ImageView logo_img = (ImageView)findViewById(R.id.title_img);
		// Types 7 and 31 share one header image and hide buttons 0 and 1; INVISIBLE keeps their
		// space in the layout.
		if(mDeviceItem.mType == 7 || mDeviceItem.mType == 31){
			logo_img.setImageResource(R.drawable.device07_on);
			ImageButton open_btn = (ImageButton)findViewById(mImageButtons[0]);
			ImageButton close_btn = (ImageButton)findViewById(mImageButtons[1]);
			open_btn.setVisibility(View.INVISIBLE);
			close_btn.setVisibility(View.INVISIBLE);

		}else if(mDeviceItem.mType == 8){
			logo_img.setImageResource(R.drawable.device08_on);
			ImageButton open_btn = (ImageButton)findViewById(mImageButtons[0]);
			ImageButton close_btn = (ImageButton)findViewById(mImageButtons[1]);
			open_btn.setVisibility(View.INVISIBLE);
			close_btn.setVisibility(View.INVISIBLE);
			

			ImageButton stop_btn = (ImageButton)findViewById(mImageButtons[2]);
			ImageButton zero_btn = (ImageButton)findViewById(mImageButtons[4]);
			stop_btn.setImageResource(R.drawable.device02_03_event);
			zero_btn.setImageResource(R.drawable.device02_05_event);
		}else if(mDeviceItem.mType == 9){
			logo_img.setImageResource(R.drawable.device09_on);
		}else if(mDeviceItem.mType == 10){
			logo_img.setImageResource(R.drawable.device10_on);
		}
		
	}
}
