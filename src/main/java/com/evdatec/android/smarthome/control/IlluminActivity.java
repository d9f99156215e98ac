/*
 * Shows an illumination reading and polls for fresh ones. A Runnable posted on UIHandler every
 * refreshtime ms (3000) sends a message, and the handler for that message broadcasts
 * broadcast_downloadxml. The receiver registered in onResume takes the status from each
 * broadcast_downloadxml_complete reply and puts it into mDeviceItem.mStatus and the text view.
 * refreshflag together with removeCallbacks keeps a single loop running between onResume and
 * onPause.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;

public class IlluminActivity  extends BaseControlActivity {
	private static final String TAG = "IlluminActivity";
	private TextView Illumination_text = null;
	private boolean refreshflag = false;
	private int refreshtime = 3000;

	//使用Handler发消息更新UI界面
	private Handler UIHandler = new Handler() {	
		@Override
		public void handleMessage(Message msg) {
		
			Log.i(TAG,"UIHandler handleMessage");
			Intent illumindowload_intent = new Intent("broadcast_downloadxml");
        	sendBroadcast(illumindowload_intent);
			
		}
	
	};
	//使用Handler发的消息循环执行的函数
	private Runnable UIRunnable = new Runnable() {
		public synchronized void run() {
			Log.i(TAG,"UIRunnable is running");
			//更新监控UI界面
            UIHandler.sendEmptyMessage(0);
           
			// Rescheduling depends on refreshflag, so once onPause clears it and removes
			// callbacks, the chain of posts ends.
			if(refreshflag) {
				//	刷新时间为3s
	        	UIHandler.postDelayed(this, refreshtime);
	        }
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,R.layout.illumin_transducer);
		ImageView title = (ImageView)findViewById(R.id.title_img);
		Illumination_text = (TextView)findViewById(R.id.Illumination_text);
		
		Log.i("TransducerActivity", mDeviceItem.mStatus);
		Illumination_text.setText(mDeviceItem.mStatus);
		if(mDeviceItem.mType == 29) {
			title.setImageResource(R.drawable.device29_on);
		}
		
		// 更新设备mac
        AppEnvironment.DEVICEMAC = mDeviceItem.mMac;
       
        refreshflag = true;
    	// Removing first means a repeated start replaces the pending post instead of adding a
    	// second loop. onResume does the same, so the post from onCreate is replaced there.
    	UIHandler.removeCallbacks(UIRunnable);
    	//倒计时3秒开始更新
    	UIHandler.postDelayed(UIRunnable, refreshtime);
	}

	@Override
	protected void onResume() {
		super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_downloadxml_complete");
        // Registered here and unregistered in onPause, so replies update the view only between
        // resume and pause.
        registerReceiver(illuminReceiver, filter);
        refreshflag = true;
        UIHandler.removeCallbacks(UIRunnable);
        UIHandler.postDelayed(UIRunnable, refreshtime);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause");
		 unregisterReceiver(illuminReceiver);
		 refreshflag = false;
		 UIHandler.removeCallbacks(UIRunnable);
	}
	/**
     * 接收调度消息
     */
    private final BroadcastReceiver illuminReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.i(TAG, "action = " + action);

            if (action.equals("broadcast_downloadxml_complete")) {
            	// 更新场景状态
            	Bundle bundle = intent.getExtras();
            	mDeviceItem.mStatus = bundle.getString(AppEnvironment.SECNES_STATUS);
            	
            	Illumination_text.setText(mDeviceItem.mStatus);
            }
        }
    };

}
