/*
 * Shows up to three on/off switches for one device by decoding its numeric status into three bit
 * flags, and sends changes back as a single re-encoded number. A click blocks further clicks
 * through sending, toggles one flag, records which button was clicked in type_click, and calls
 * controlHB to broadcast a control URL. The AirBroadCaster receiver clears sending when an
 * air-status broadcast arrives. For this device, it redraws the buttons on "YES" and otherwise
 * flips the clicked flag back. Button images change only after a confirmed reply.
 */
package com.evdatec.android.smarthome.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

public class NewOnOffActivity extends BaseControlActivity {

	ImageView imageView;
	ImageButton device44_01;
	ImageButton device44_02;
	ImageButton device44_03;

	/**
	 * Device id that the receiver matches against the reply's murl, so replies for other devices
	 * are ignored.
	 */
	String id_2 = "";

	String mStatus = "";

	/**
	 * Each flag is 0 (off) or 1 (on); above a base of 0xF8, button 1 has bit weight 1, button 2
	 * weight 2 and button 3 weight 4.
	 */
	int type_button1 = 0;
	int type_button2 = 0;
	int type_button3 = 0;
	
	/**
	 * 0 until the first click, then 1 to 3 for the last clicked button; the receiver uses it to
	 * undo that button's toggle when the reply is not "YES".
	 */
	int type_click=0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.newonoff);
		imageView = (ImageView) findViewById(R.id.title_img);
		id_2 = mDeviceItem.mId;
		
		// Registered here and unregistered in onDestroy, which checks for null first.
		airBroadCaster = new AirBroadCaster();
		IntentFilter intentFilter = new IntentFilter("broadcast_air_status");
		this.registerReceiver(airBroadCaster, intentFilter);

		device44_01 = (ImageButton) findViewById(R.id.device44_01);
		device44_02 = (ImageButton) findViewById(R.id.device44_02);
		device44_03 = (ImageButton) findViewById(R.id.device44_03);

		device44_01.setVisibility(View.VISIBLE);
		device44_02.setVisibility(View.VISIBLE);
		device44_03.setVisibility(View.VISIBLE);

		mStatus = mDeviceItem.mStatus;
		imageView.setImageResource(R.drawable.device44_on_icon);
		
		Log.e("newonoff", mDeviceItem.custom);

		// A custom value of "2" leaves only the middle switch visible, though all three flags are
		// still decoded and encoded.
		if (mDeviceItem.custom.equals("2")) {
			device44_01.setVisibility(View.GONE);
			device44_03.setVisibility(View.GONE);
		}
		
		// Flags must be decoded before initBgResources picks each button's image from them.
		initAllStatus();
		initBgResources();
		
		device44_01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(sending){
					Toast.makeText(NewOnOffActivity.this, "命令发送中...", Toast.LENGTH_SHORT).show();
					return ;
				}
				// The flag is flipped before the command goes out, so controlHB encodes the new
				// state; the image is redrawn only on a "YES" reply.
				sending = true;
				type_click = 1;
				if (type_button1 == 1) {
					// turn off
					type_button1 = 0;
				} else {
					type_button1 = 1;
				}
				controlHB();
			}

		});

		device44_02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(sending){
					Toast.makeText(NewOnOffActivity.this, "命令发送中...", Toast.LENGTH_SHORT).show();
					return ;
				}
				sending = true;
				type_click = 2;
				if (type_button2 == 1) {
					// turn off
					type_button2 = 0;
				} else {
					type_button2 = 1;
				}
				controlHB();
			}

		});

		device44_03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(sending){
					Toast.makeText(NewOnOffActivity.this, "命令发送中...", Toast.LENGTH_SHORT).show();
					return ;
				}
				sending = true;
				type_click = 3;
				if (type_button3 == 1) {
					// turn off
					type_button3 = 0;
				} else {
					type_button3 = 1;
				}
				controlHB();
			}

		});

	}

	/**
	 * Set by any click and cleared by any air-status broadcast, even one for another device, since
	 * it is reset before the id check.
	 */
	boolean sending = false;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (airBroadCaster != null) {
			this.unregisterReceiver(airBroadCaster);
		}
	}

	private void initAllStatus() {

		if (mStatus != null && !mStatus.equals("")) {
			try {
				
				int status = Integer.parseInt(mStatus);
				// Assumes a status from 248 to 255; for example, 253 gives tmp 5, so button3 = 5/4
				// = 1, button2 = (5%4)/2 = 0 and button1 = 5%4%2 = 1.
				int tmp = status - 0xF8;
				// bit weights 1 2 4
				type_button3 = tmp / 4;
				type_button2 = (tmp % 4) / 2;
				type_button1 = (tmp % 4 % 2);
				
			} catch (NumberFormatException e) {	

				// An unparsable status shows all three switches as off.
				type_button1 = 0;
				type_button2 = 0;
				type_button3 = 0;
			}

		}
		
	}
	

	/**
	 * Any nonzero flag shows the "on" image, and the null checks skip buttons that were not found
	 * in the layout.
	 */
	private void initBgResources() {
		if (type_button1 == 0 && device44_01 != null) {
			device44_01.setImageResource(R.drawable.device44_off);
		} else {
			if(device44_01!=null)
				device44_01.setImageResource(R.drawable.device44_on);
		}
		if (type_button2 == 0 && device44_02 != null) {
			device44_02.setImageResource(R.drawable.device44_off);
		} else {
			if(device44_02!=null)
				device44_02.setImageResource(R.drawable.device44_on);
		}
		if (type_button3 == 0 && device44_03 != null) {
			device44_03.setImageResource(R.drawable.device44_off);
		} else {
			if(device44_03!=null)
				device44_03.setImageResource(R.drawable.device44_on);
		}
	}
	
	private void controlHB() {
		
		// Inverse of initAllStatus: button1 = 1, button2 = 0 and button3 = 1 give 1 + 248 + 0 + 4
		// = 253, sent as the decimal text "253".
		String comm = "" + (type_button1 + 0xf8 + type_button2*2 + type_button3*4);
		
		// The broadcast carries the device bundle and a relative URL; whichever receiver handles
		// this action does the actual sending.
		Intent intent = new Intent(
				"broadcast_send_device38_mission1");
		intent.putExtra(AppEnvironment.DEVICE_BUNDLE, mDeviceItem.getBundle());
		
	
		StringBuffer mUrl = new StringBuffer();
		mUrl.append("/ui/push-control-device-singal?id=");
		mUrl.append(mDeviceItem.mId);
		mUrl.append("&comm="+comm);
		
		intent.putExtra("url", mUrl.toString());
		sendBroadcast(intent);
	}

	AirBroadCaster airBroadCaster;

	class AirBroadCaster extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("broadcast_air_status")) {
				sending = false;
				String status = intent.getStringExtra("status");
				String murl = intent.getStringExtra("murl");
				Log.e("newonoff", String.valueOf(status));
				if (status != null && murl != null
						&& isForDevice(murl, id_2)) {
					if (status.equals("YES")) {
						initBgResources();
					} else {
						// A failed or refused reply reverts only the button named by type_click,
						// so the flags again match the device's last known state.
						switch(type_click){
							case 1:
								if (type_button1 == 1) {
									// turn off
									type_button1 = 0;
								} else {
									type_button1 = 1;
								}
								break;
							case 2:
								if (type_button2 == 1) {
									// turn off
									type_button2 = 0;
								} else {
									type_button2 = 1;
								}
								break;
							case 3:	
								if (type_button3 == 1) {
									// turn off
									type_button3 = 0;
								} else {
									type_button3 = 1;
								}
								break;
							default :
								break;
						}
					}
				}

			}

		}
	}
}
