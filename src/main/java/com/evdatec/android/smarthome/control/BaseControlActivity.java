/*
 * Base for device control screens. A subclass sets mImageButtons and/or mControlButtons, then
 * calls the two-argument onCreate with its layout. That call removes the window title, loads
 * mDeviceItem from the intent's DEVICE_BUNDLE, fills in the title bar, hides unused buttons, wires
 * the back actions and registers this activity as the click listener of each listed button. A
 * click on a view with a String tag stores the tag in mStatus and broadcasts the device bundle;
 * isForDevice lets subclasses match status replies to their device.
 */
package com.evdatec.android.smarthome.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.data.DevicesItem;

/**
 * 所有的设备控制界面都继承自这个类
 * 
 * 
 */
public abstract class BaseControlActivity extends Activity implements View.OnClickListener {
	/** 该设备的控制信息 */
	protected DevicesItem mDeviceItem;
	
	/** 该设备的所有ImageButton资源ID */
	protected int[] mImageButtons;
	
	/** 该设备的所有Button资源ID */
	protected int[] mControlButtons;
	
	/**
	 * Subclasses call this instead of the framework onCreate, and must set their button arrays
	 * before calling it.
	 */
	protected void onCreate(Bundle savedInstanceState, int layoutId) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutId);
		
		// Replaces any item a subclass built before calling this method.
		mDeviceItem = new DevicesItem();
		mDeviceItem.setFromBundle(getIntent().getBundleExtra(AppEnvironment.DEVICE_BUNDLE));
		
		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText(R.string.device_control);
		
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText(mDeviceItem.mName);
		
		titleText = (TextView) findViewById(R.id.title_desc);
		titleText.setText(mDeviceItem.mDesc);
		
		((ImageButton) findViewById(R.id.commit)).setVisibility(View.INVISIBLE);
		((ImageButton) findViewById(R.id.language)).setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.filter)).setVisibility(View.GONE);
		
		((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// A null array just skips wiring; each listed id must exist in the layout as an
		// ImageButton.
		if( mImageButtons != null ) {
			for(int i = 0; i < mImageButtons.length; i++) {
				((ImageButton) findViewById(mImageButtons[i])).setOnClickListener(this);
			}
		}

		if( mControlButtons != null ) {
			for(int i = 0; i < mControlButtons.length; i++) {
				((Button) findViewById(mControlButtons[i])).setOnClickListener(this);
			}
		}
		
		// Optional: layouts without this view keep only the back button.
		LinearLayout lyt_titleback = (LinearLayout)findViewById(R.id.ll_titleback);
		if(lyt_titleback != null) {
			lyt_titleback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	
	@Override
	public void onClick(View v) {
		// Untagged views send nothing, so buttons with other roles can share this listener.
		if (v.getTag() == null)
			return;
		
		// The tag must be a String, or the cast throws; it becomes the status sent to the device.
		mDeviceItem.mStatus = (String) v.getTag();
		Log.i("onClick", "tag = " + mDeviceItem.mStatus);
		
		Intent intent = new Intent(AppEnvironment.BROADCAST_SEND_DEVICE_MISSION);
		intent.putExtra(AppEnvironment.DEVICE_BUNDLE, mDeviceItem.getBundle());
		sendBroadcast(intent);
	}

	/**
	 * Whether a status reply's url is for the device with this id: "?id=7&comm=1" and "?id=7" are,
	 * "?id=71&comm=1" is not.
	 */
	protected static boolean isForDevice(String murl, String id) {
		String key = "?id=" + id;
		// Appending "&" fixes where the id ends, so a longer id with the same leading digits does
		// not match; endsWith covers the case where the id is the last parameter.
		return murl.contains(key + "&") || murl.endsWith(key);
	}
}
