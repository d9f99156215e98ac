package com.evdatec.android.smarthome.control;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.data.DevicesItem;

/**
 * Stand-in for the stream player of type-23 cameras whose custom value is "2". The real screen
 * played the camera's stream with libVLC, which is not available to this build; this one decodes
 * nothing and shows the camera's name and the stream address it would play (taken from the
 * "device_bundle" extra), with a back button.
 */
public class VlcPlayerActivity extends Activity {
	private DevicesItem mDeviceItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mDeviceItem = new DevicesItem();
		mDeviceItem.setFromBundle(getIntent().getBundleExtra(AppEnvironment.DEVICE_BUNDLE));

		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				getResources().getDisplayMetrics());
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		root.setPadding(pad, pad, pad, pad);

		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView name = new TextView(this);
		name.setTextColor(Color.WHITE);
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		name.setText(mDeviceItem.mName);
		root.addView(name);

		TextView address = new TextView(this);
		address.setTextColor(Color.WHITE);
		address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		address.setGravity(Gravity.CENTER);
		address.setPadding(0, pad, 0, pad);
		address.setText(getStreamUrl());
		root.addView(address, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, 1f));

		setContentView(root);
	}

	/**
	 * The address the player would open: the device address as given when it has a scheme,
	 * otherwise an RTSP address on that host. Empty when the device has no address.
	 */
	private String getStreamUrl() {
		String address = mDeviceItem == null ? null : mDeviceItem.mAddress;
		if (address == null || address.trim().equals("")) {
			return "";
		}
		address = address.trim();
		return address.contains("://") ? address : "rtsp://" + address;
	}
}
