/*
 * Shows an on/off device, sends its switch command and follows status broadcasts. onCreate picks
 * the title image from the stored status, registers a receiver for broadcast_air_status and wires
 * the first button to controlHB. The receiver flips the shared mStatus and the image whenever a
 * status broadcast matching this device's id arrives, and onDestroy unregisters it.
 */
package com.evdatec.android.smarthome.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

public class HbkzActivity extends BaseControlActivity {
	ImageView imageView;
	AirBroadCaster airBroadCaster;
	String id_2 = "";
	String mStatus = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the ids are already set when the base class's onCreate
		// runs.
		mImageButtons = new int[] { R.id.device46_02, R.id.device46_03,
				R.id.device46_04 };
		super.onCreate(savedInstanceState, R.layout.hbkz);
		imageView = (ImageView) findViewById(R.id.title_img);
		id_2 = mDeviceItem.mId;

		airBroadCaster = new AirBroadCaster();
		IntentFilter filter = new IntentFilter("broadcast_air_status");
		registerReceiver(airBroadCaster, filter);
		ImageButton button = (ImageButton) findViewById(R.id.device46_01);
		mStatus = mDeviceItem.mStatus;
		// Any status other than "0" is stored as "1", so the receiver's toggle only has these two
		// values to switch between.
		if (mStatus.equals("0")) {
			mStatus = "0";
			imageView.setImageResource(R.drawable.device46_off);
		} else {
			mStatus = "1";
			imageView.setImageResource(R.drawable.device46_on);
		}
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sends the state held at click time as the comm value, for example "0" while the
				// off image shows.
				controlHB(mStatus);
			}
		});
	}

	protected void onDestroy() {
		super.onDestroy();
		if (airBroadCaster != null) {
			unregisterReceiver(airBroadCaster);
		}

	}

	private void controlHB(String value) {
		Intent intent = new Intent("broadcast_send_device38_mission1");
		Bundle localBundle = mDeviceItem.getBundle();
		intent.putExtra(AppEnvironment.DEVICE_BUNDLE, localBundle);
		StringBuffer url = new StringBuffer();
		url.append("/ui/push-control-device-singal?id=");
		url.append(mDeviceItem.mId);
		url.append("&comm=" + value);
		intent.putExtra("url", url.toString());
		sendBroadcast(intent);
	}

	class AirBroadCaster extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String str = intent.getAction();
			if (str.equals("broadcast_air_status")) {
				str = intent.getStringExtra("status");
				String url = intent.getStringExtra("murl");
				// The status text is only checked for null; the new state is the old one flipped,
				// not a value read from the broadcast.
				if (str != null && url != null && isForDevice(url, id_2)) {
					if (mStatus.equals("0")) {
						mStatus = "1";
						imageView.setImageResource(R.drawable.device46_on);
					} else {
						mStatus = "0";
						imageView.setImageResource(R.drawable.device46_off);
					}

				}
			}

		}
	}
}
