/*
 * Shows power, voltage and current parsed from the device's comma-separated status, and offers
 * open and close buttons that broadcast a control URL with comm=1 or comm=0. An air-status
 * receiver is registered in onCreate and unregistered in onDestroy, but it only reads the status
 * and murl extras. If there is no device item, onCreate returns before registering the receiver or
 * wiring the buttons.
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
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

import java.text.DecimalFormat;

public class NxczActivity extends BaseControlActivity {

	private ImageButton img_open;
	private ImageButton img_close;
	private TextView tv_gl;
	private TextView tv_dy;
	private TextView tv_dl;

	private String gbds = "-1";
	private String id_2 = "";
	private boolean clicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState, R.layout.nxcz);
		ImageView itimg = (ImageView) findViewById(R.id.title_img);
		itimg.setImageResource(R.drawable.nxcz);
		tv_gl = (TextView) findViewById(R.id.nxcz_tvgl);
		tv_dy = (TextView) findViewById(R.id.nxcz_tvdy);
		tv_dl = (TextView) findViewById(R.id.nxcz_tvdl);

		img_open = (ImageButton) findViewById(R.id.nxcz_01);
		img_close = (ImageButton) findViewById(R.id.nxcz_02);

		TextView tvjx = (TextView) findViewById(R.id.hjjc_tvjx);

		// Returning here leaves airBroadCaster null, which onDestroy checks before unregistering.
		if (mDeviceItem == null) {
			return;
		}
		id_2 = mDeviceItem.mId;

		airBroadCaster = new AirBroadCaster();
		IntentFilter intentFilter = new IntentFilter("broadcast_air_status");
		this.registerReceiver(airBroadCaster, intentFilter);

		String s = mDeviceItem.mStatus;
		if (s != null) {
			String[] ss = s.split(",");

			// Field 1 is voltage, field 2 is current and field 3 is power; field 0 is not read,
			// and fewer than four fields leave the texts as set in the layout.
			if (ss != null && ss.length >= 4) {
				long pw = 0; // 功率，
				long ma = 0; // 电流，
				long v = 0; // 电压，

				String gl = "0.00 kw";
				String dy = "0.00 V";
				String dl = "0.00 A";
				// All three values are parsed before any is formatted, so one bad field leaves all
				// three at their "0.00" defaults.
				try {
					pw = Long.parseLong(ss[3]);
					ma = Long.parseLong(ss[2]);
					v = Long.parseLong(ss[1]);

					DecimalFormat decimalFormat = new DecimalFormat("##0.00");// 格式化设置
					// Scaling example: power 12345 gives 1.23 KW, voltage 22050 gives 220.50 V,
					// and current 1500 gives 1.50 A; zero or negative readings keep the default
					// text.
					if (pw > 0) {
						gl = decimalFormat.format((double) pw * 1d / 10000d);
						gl += " KW";
					}

					if (v > 0) {
						dy = decimalFormat.format((double) v * 1d / 100d);
						dy += " V";
					}

					if (ma > 0) {
						dl = decimalFormat.format((double) ma * 1d / 1000d);
						dl += " A";
					}
				} catch (Exception e) {

				}

				tv_gl.setText("功率：" + gl);
				tv_dy.setText("电压：" + dy);
				tv_dl.setText("电流：" + dl);

			}
		}

		// Both buttons build the same URL and differ only in the comm value, 1 for open and 0 for
		// close; neither waits for a reply.
		img_open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						"broadcast_send_device38_mission1");
				intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
						mDeviceItem.getBundle());

				StringBuffer mUrl = new StringBuffer();

				mUrl.append("/ui/push-control-device-singal?id=");
				mUrl.append(mDeviceItem.mId);
				mUrl.append("&comm=1");

				intent.putExtra("url", mUrl.toString());

				sendBroadcast(intent);
			}
		});
		img_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						"broadcast_send_device38_mission1");
				intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
						mDeviceItem.getBundle());

				StringBuffer mUrl = new StringBuffer();

				mUrl.append("/ui/push-control-device-singal?id=");
				mUrl.append(mDeviceItem.mId);
				mUrl.append("&comm=0");

				intent.putExtra("url", mUrl.toString());

				sendBroadcast(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (airBroadCaster != null) {
			this.unregisterReceiver(airBroadCaster);
		}
	}

	/**
	 * Reads the status and murl extras of air-status broadcasts without changing any state or
	 * view.
	 */
	class AirBroadCaster extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("broadcast_air_status")) {
				String status = intent.getStringExtra("status");
				String murl = intent.getStringExtra("murl");
			}

		}
	}

	AirBroadCaster airBroadCaster;
}
