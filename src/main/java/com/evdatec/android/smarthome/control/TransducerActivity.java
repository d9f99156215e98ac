/*
 * Shows a sensor's temperature and humidity, and refreshes them by polling every refreshtime
 * milliseconds. Each UIRunnable run makes UIHandler broadcast a download request, and
 * transducerReceiver parses the status returned in "broadcast_downloadxml_complete". Polling
 * starts in onCreate and again in onResume, and stops in onPause, where the receiver registered in
 * onResume is unregistered. The device MAC is stored in AppEnvironment.DEVICEMAC before polling
 * starts.
 */
package com.evdatec.android.smarthome.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

public class TransducerActivity extends BaseControlActivity {
	private float temperature; // 温度
	private float humidity; // 湿度
	private TextView temperature_text;
	private TextView humidity_text;
	
	//监听刷新
	private boolean refreshflag = false;	//关闭刷新
	/**
	 * Delay between download requests: 3000 ms, or one every 3 seconds.
	 */
	private int refreshtime = 3000;			//刷新时间毫秒

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		int mResId[] = { R.id.device30_01 };
		mImageButtons = mResId;
		super.onCreate(savedInstanceState, R.layout.transducer);
		ImageView itimg = (ImageView) findViewById(R.id.title_img);
		
		temperature_text=(TextView)findViewById(R.id.temperature_text);
		humidity_text=(TextView)findViewById(R.id.humidity_text);
		
		Log.i("TransducerActivity", mDeviceItem.mStatus);
		// A status of "2350,6012" gives 23.5 degrees and 60.12 percent humidity; with no comma, or
		// one at position 0, both stay 0 and display as "0".
		if(mDeviceItem.mStatus.indexOf(",")>0){
		Log.i("TransducerActivity", mDeviceItem.mStatus.substring(0, mDeviceItem.mStatus.indexOf(",")));
		Log.i("TransducerActivity", mDeviceItem.mStatus.substring(mDeviceItem.mStatus.indexOf(",")+1));
		temperature=(float) (0.01*Integer.parseInt(mDeviceItem.mStatus.substring(0, mDeviceItem.mStatus.indexOf(","))));
		humidity=(float)(0.01*Integer.parseInt(mDeviceItem.mStatus.substring(mDeviceItem.mStatus.indexOf(",")+1)));
		}
		temperature_text.setText(subZeroAndDot(temperature+""));
		humidity_text.setText(subZeroAndDot(humidity+""));

		// Type 27 gets its own icon and hides the single control button.
		if (mDeviceItem.mType == 30) {
			itimg.setImageResource(R.drawable.device30_on);
		} else if (mDeviceItem.mType == 27) {
			itimg.setImageResource(R.drawable.device27_on);
			ImageButton Buttons = (ImageButton) findViewById(mImageButtons[0]);
			Buttons.setVisibility(View.INVISIBLE);
		}
		
		//开始刷新
		AppEnvironment.DEVICEMAC = mDeviceItem.mMac;
		refreshflag = true;
		// Removing pending callbacks first keeps onCreate and the following onResume from starting
		// two polling chains.
		UIHandler.removeCallbacks(UIRunnable);
		UIHandler.postDelayed(UIRunnable, refreshtime);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broadcast_downloadxml_complete");
		TransducerActivity.this.registerReceiver(transducerReceiver,
				intentFilter);
		refreshflag = true;
		UIHandler.removeCallbacks(UIRunnable);
		UIHandler.postDelayed(UIRunnable, refreshtime);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("TransducerActivity", "onPause");
		TransducerActivity.this.unregisterReceiver(transducerReceiver);
		refreshflag = false;
		UIHandler.removeCallbacks(UIRunnable);
	}
	
	private final BroadcastReceiver transducerReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.i("TransducerActivity", "action = "+action);
			if (action.equals("broadcast_downloadxml_complete")) {
				Bundle bundle = intent.getExtras();
				// Overwrites the shared device item's status, so later readings start from the
				// latest download.
				mDeviceItem.mStatus = bundle.getString(AppEnvironment.SECNES_STATUS);
				Log.i("TransducerActivity", "mDeviceItem.mType:" + mDeviceItem.mType);
				Log.i("TransducerActivity", "mDeviceItem.mStatus" + mDeviceItem.mStatus);
				if(mDeviceItem.mStatus.indexOf(",")>0){
					temperature=(float) (0.01*Integer.parseInt(mDeviceItem.mStatus.substring(0, mDeviceItem.mStatus.indexOf(","))));
					humidity=(float)(0.01*Integer.parseInt(mDeviceItem.mStatus.substring(mDeviceItem.mStatus.indexOf(",")+1)));
				}
				temperature_text.setText(subZeroAndDot(temperature+""));
				humidity_text.setText(subZeroAndDot(humidity+""));
			}
		}
	};
	
	// requests a status download on each message
	private Handler UIHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Log.i("TransducerActivity", "UIHandler handleMessage");
			Intent intent = new Intent("broadcast_downloadxml");
			TransducerActivity.this.sendBroadcast(intent);
		}
	};
	private Runnable UIRunnable = new Runnable() {
		@Override
		public synchronized void run() {
			Log.i("TransducerActivity", "UIRunnable is running");
			UIHandler.sendEmptyMessage(0);
			// Each run requests a download at once, then reschedules itself only while refreshflag
			// is set, so clearing the flag also ends the chain.
			if(refreshflag) UIHandler.postDelayed(this, refreshtime);
		}
	};
	
	/**
	 * Strips trailing zeros only when a dot follows the first character: "60.10" becomes "60.1",
	 * "23.0" becomes "23", and "100" is unchanged.
	 */
	private String subZeroAndDot(String s){
		if(s.indexOf(".") > 0){
		    s = s.replaceAll("0+?$", "");//去掉多余的0
		    s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
		}
	
}
