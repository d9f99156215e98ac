/*
 * Shows an air conditioner control screen and picks one of two layouts from the device's mCtrl
 * value. When mCtrl is "4" it parses the comma-separated status to show the set temperature
 * (second field) and the mode (third field: "1" is cooling, anything else heating). It also
 * registers a receiver that refreshes those views when a BROADCAST_AIR_STATUS reply for this
 * device id arrives, and onDestroy unregisters it. Button taps are handled by the base class's
 * onClick.
 */
package com.evdatec.android.smarthome.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.data.DevicesItem;

public class AirConditioningActivity extends BaseControlActivity {
	AirBroadCaster airBroadCaster;
	TextView tv_tempture;
	TextView tv_status;
	String id_2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bundle is parsed here, before super.onCreate, because mCtrl decides the layout and
		// buttons; the base onCreate then parses it again into a new item.
		mDeviceItem = new DevicesItem();
		mDeviceItem.setFromBundle(getIntent().getBundleExtra(
				AppEnvironment.DEVICE_BUNDLE));
		if (mDeviceItem.mCtrl.equals("4")) {
			// mImageButtons must be set before super.onCreate, since the base wires its click
			// listeners during that call.
			mImageButtons = new int[] { R.id.device16_01, R.id.device16_02,
					R.id.device16_03, R.id.device16_04, R.id.device16_05 };
			super.onCreate(savedInstanceState, R.layout.airconditioninguse);
			// Kept for matching incoming status replies to this device through isForDevice.
			id_2 = mDeviceItem.mId;
			tv_status = (TextView) findViewById(R.id.device16_status);
			tv_tempture = (TextView) findViewById(R.id.device16_tempture);

			String desc = mDeviceItem.mStatus;
			// For example, "x,26,1" shows temperature "26" and mode cooling; with fewer than three
			// fields the views keep their layout text.
			String resultx[] = desc.split(",");
			if (resultx != null && resultx.length >= 3) {
				if (tv_tempture != null) {
					tv_tempture.setText("设定温度：" + resultx[1]);
				}
				if (tv_status != null) {
					if (resultx[2].equals("1")) {
						tv_status.setText("模式：制冷");
					} else {
						tv_status.setText("模式：制热" );
					}
				}
			}

			// The receiver is registered only in this branch, which is why onDestroy checks it for
			// null.
			airBroadCaster = new AirBroadCaster();
			IntentFilter filterx = new IntentFilter(
					AppEnvironment.BROADCAST_AIR_STATUS);
			registerReceiver(airBroadCaster, filterx);
		} else {
			mImageButtons = new int[] { R.id.device10_01, R.id.device10_02,
					R.id.device10_03, R.id.device10_04, R.id.device10_05,
					R.id.device10_06 };
			super.onCreate(savedInstanceState, R.layout.airconditioning);
		}
		// 修改标题图标
		ImageView titleImage = (ImageView) findViewById(R.id.title_img);
		// Both layouts get the same title icon.
		titleImage.setImageResource(R.drawable.device16_on);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (airBroadCaster != null) {
			unregisterReceiver(airBroadCaster);
		}
	}

	class AirBroadCaster extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(AppEnvironment.BROADCAST_AIR_STATUS)) {
				String status = intent.getStringExtra("status");
				String dmurl = intent.getStringExtra("murl");
				if (status != null && dmurl != null) {
					// A reply counts only when its murl names this id, e.g. "?id=7&comm=1" for id
					// "7".
					if (isForDevice(dmurl, id_2)) {
						// Same field layout as the initial status parsed in onCreate.
						String result[] = status.split(",");
						if (result != null && result.length >= 3) {
							if (tv_tempture != null) {
								tv_tempture.setText("设定温度：" +  result[1]);
							}
							if (tv_status != null) {
								if (result[2].equals("1")) {
									tv_status.setText("模式：制冷" );
								} else {
									tv_status.setText("模式：制热");
								}
							}

						}
					}
				}

			}
		}
	}
}
