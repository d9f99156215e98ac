/*
 * Shows the door screen, sets the header image for type 45 from the device status, and wires open
 * and close buttons. Each button sends the same broadcast action carrying the device bundle and a
 * relative control URL with the device id and a command of 1 for open or 0 for close.
 */
package com.evdatec.android.smarthome.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

public class DoorActivity extends BaseControlActivity {
	private Button openBtn, closeBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.door);
		ImageView logo_img = (ImageView)findViewById(R.id.title_img);
		// For type 45, status "100" shows the off image and any other status, null included, shows
		// the on image; other types keep the layout's image.
		if(super.mDeviceItem.mType == 45){
			if("100".equals(mDeviceItem.mStatus)){
				logo_img.setImageResource(R.drawable.device45_off);
			} else{
				logo_img.setImageResource(R.drawable.device45_on);
			}
		}
		openBtn = (Button) findViewById(R.id.device45_01);
		closeBtn = (Button) findViewById(R.id.device45_02);
		openBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Example: device id 12 gives the URL "/ui/push-control-door-sensor?id=12&comm=1".
				Intent intent = new Intent("broadcast_send_device38_mission1");
				intent.putExtra(AppEnvironment.DEVICE_BUNDLE, mDeviceItem.getBundle());
				StringBuffer sb = new StringBuffer();
				sb.append("/ui/push-control-door-sensor?id=").append(mDeviceItem.mId).append("&comm=1");
				intent.putExtra("url", sb.toString());
				sendBroadcast(intent);
			}
		});
		closeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Same broadcast as the open button, differing only in comm=0.
				Intent intent = new Intent("broadcast_send_device38_mission1");
				intent.putExtra(AppEnvironment.DEVICE_BUNDLE, mDeviceItem.getBundle());
				StringBuffer sb = new StringBuffer();
				sb.append("/ui/push-control-door-sensor?id=").append(mDeviceItem.mId).append("&comm=0");
				intent.putExtra("url", sb.toString());
				sendBroadcast(intent);
			}
		});
	}
}
