/*
 * Android service that owns the XML download worker and turns app broadcasts into controller
 * commands and toasts for the user. onCreate opens the preferences, starts a DownloadThread and
 * registers one receiver for seven actions. Bound clients get the service through NetworkBinder
 * and then call setUpdataInterface and DownXml. Command actions build a relative URL, read the
 * controller address and credentials from preferences and give them to a new SendMissionThread per
 * command; in demo mode only a success toast is shown instead. Error and busy actions, many sent
 * by the worker threads, become toasts, and onDestroy unregisters the receiver before stopping the
 * worker.
 */
package com.evdatec.android.smarthome.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.data.Devices;
import com.evdatec.android.smarthome.data.DevicesItem;
import com.evdatec.android.smarthome.data.Favorites;
import com.evdatec.android.smarthome.data.Scenes;

public class NetworkService extends Service {
	private DownloadThread mDownloadXml;
	private SharedPreferences mSharedPreferences;
	
	private Toast mToast;
	
	/**
	 * Created with the service, so every bind returns the same binder.
	 */
	private NetworkBinder mNetworkBinder = new NetworkBinder();	
	
	public class NetworkBinder extends Binder {
        public NetworkService getService() { 
            return NetworkService.this; 
        }
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		
		return mNetworkBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		Log.i("NetworkService", "onCreate");
		
		
		// The worker and the receiver both read the ip, user name, password and demo flag from
		// this private file.
		mSharedPreferences = getSharedPreferences("edutechpreference",
                Context.MODE_PRIVATE);
		
		mDownloadXml = new DownloadThread(this, mSharedPreferences);
    	
    	IntentFilter mIntentFilter = new IntentFilter();
    	mIntentFilter.addAction("broadcast_send_device38_mission1");
    	mIntentFilter.addAction("broadcast_send_device_mission");
    	mIntentFilter.addAction("broadcast_send_scenes_mission");
    	mIntentFilter.addAction("broadcast_no_online_device");
    	mIntentFilter.addAction("broadcast_net_error");
    	mIntentFilter.addAction("broadcast_net_busy");
    	mIntentFilter.addAction("broadcast_downloadxml");
    	// From Android 13 the receiver is registered as not exported, so broadcasts from other
    	// apps do not reach it.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    		registerReceiver(NetworkReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    	} else {
    		registerReceiver(NetworkReceiver, mIntentFilter);
    	}

	}
	
    @Override
    public void onStart(Intent intent, int startId) {
            super.onStart(intent, startId);
            Log.i("NetworkService", "onStart");
    }

    @Override
	public void onDestroy() {
    	Log.i("NetworkService", "onDestroy");
		// Unregistering first means no "broadcast_downloadxml" can reach mDownloadXml after it is
		// set to null below.
		unregisterReceiver(NetworkReceiver);
		mDownloadXml.onDestroy();
		mDownloadXml = null;
		super.onDestroy();	
	}
    
	/**
	 * Only valid between onCreate and onDestroy, while mDownloadXml exists. The listener receives
	 * each completed round on the worker thread.
	 */
	public void setUpdataInterface(UpdateData i) {
		mDownloadXml.setUpdataInterface(i);
	} 
	
	/**
	 * Shows the updating toast, then requests a round; if a round is already running, the worker
	 * runs one more afterward.
	 */
	public void DownXml() {
		showToast(R.string.toast_update);
		mDownloadXml.StartDownloadXml();
	}
    
    /**
     * Cancels the previous toast so that rapid messages replace each other instead of queuing.
     */
    public void showToast(int resId) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(NetworkService.this, resId, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Receives all three parsed groups together, called from the download worker thread rather
     * than the main thread.
     */
    public interface UpdateData{
    	void setData(Devices devices, Scenes scenes, Favorites FavoritesGroup);
    }
    
    private final BroadcastReceiver NetworkReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			Log.i("NetworkService", "action = " + action);
			if (action.equals("broadcast_send_device_mission")) {
				DevicesItem mission = new DevicesItem();
				// The device to command arrives as a bundle, and its type, id, status and args
				// decide the URL.
				mission.setFromBundle(intent.getBundleExtra(AppEnvironment.DEVICE_BUNDLE));
				final String ip = mSharedPreferences.getString("pref_setting_ip", "");
				final String userName = mSharedPreferences.getString("pref_setting_usename", "");
				final String password = mSharedPreferences.getString("pref_setting_password", "");
				final String mUrl = getDeviceUrl(mission);
				Log.i("mission", ip+mUrl);
                boolean show = mSharedPreferences.getBoolean("pref_setting_demoshow", false);
                if (show) {
                	Log.i("NetworkService", "demo show ");
                	showToast(R.string.toast_success);
                	return;
                }
				if (mUrl != null) {
					SendMissionThread mSendMissionThread = new SendMissionThread(NetworkService.this);
					mSendMissionThread.setLineData(mUrl, ip, userName + ":" + password);
					mSendMissionThread.startLine();
				}
				
			} else if (action.equals("broadcast_send_device38_mission1")) {
				final String ip = mSharedPreferences.getString("pref_setting_ip", "");
				final String userName = mSharedPreferences.getString("pref_setting_usename", "");
				final String password = mSharedPreferences.getString("pref_setting_password", "");
				// Here the caller supplies the whole relative URL in the "url" extra instead of a
				// device bundle.
				final String mUrl = intent.getStringExtra("url");
				Log.i("mission", ip+mUrl);
                boolean show = mSharedPreferences.getBoolean("pref_setting_demoshow", false);
                if (show) {
                	Log.i("NetworkService", "demo show ");
                	showToast(R.string.toast_success);
                	return;
                }
				if (mUrl != null) {
					SendMissionThread mSendMissionThread = new SendMissionThread(NetworkService.this);
					mSendMissionThread.setLineData(mUrl, ip, userName + ":" + password);
					mSendMissionThread.startLine();
				}
				
			} else if (action.equals("broadcast_send_scenes_mission")) {
				final String sceneId = intent.getStringExtra(AppEnvironment.SECNES_ID);
				Log.i("NetworkService", "id = " + sceneId);
                // In this branch demo mode is checked before the preferences are read, with the
                // same success toast as the other branches.
                boolean show = mSharedPreferences.getBoolean("pref_setting_demoshow", false);
                if (show) {
                	Log.i("NetworkService", "demo show ");
                	showToast(R.string.toast_success);
                	return;
                }
                final String ip = mSharedPreferences.getString("pref_setting_ip", "");
                final String userName = mSharedPreferences.getString("pref_setting_usename", "");
                final String password = mSharedPreferences.getString("pref_setting_password", "");
                final String mUrl = getScenesUrl(sceneId);
				if (mUrl != null) {
					SendMissionThread mSendMissionThread = new SendMissionThread(NetworkService.this);
					mSendMissionThread.setLineData(mUrl, ip, userName + ":" + password);
					mSendMissionThread.startLine();
				}
			} else if (action.equals("broadcast_no_online_device")) {
				showToast(R.string.toast_no_online);
			} else if (action.equals("broadcast_net_error")) {
				showToast(R.string.toast_net_error);
			} else if (action.equals("broadcast_net_busy")) {
				showToast(R.string.toast_busy);
			} else if (action.equals("broadcast_downloadxml")) {
				// Unlike DownXml, this starts a round without the updating toast.
				mDownloadXml.StartDownloadXml();
			}
		}
		
    };
    
	/**
	 * Maps the device type to a control URL. Type 22 with id 5, status 1 and args 30 gives
	 * "ui/push-control-device-singal?id=5&comm=1&args=30". Type 24 always sends args=0, type 30
	 * uses the watchdog cancel-alarm path without args, and any other type sends only id and comm.
	 */
	private String getDeviceUrl(DevicesItem item) {
        StringBuffer buffer = new StringBuffer();
        if (item.mType == 24) {
        	buffer.append("ui/push-control-device-singal?id=");
        	buffer.append(item.mId);
        	buffer.append("&comm=");
        	buffer.append(item.mStatus);
        	buffer.append("&args=0");
        } else if (item.mType == 22) {
        	buffer.append("ui/push-control-device-singal?id=");
        	buffer.append(item.mId);
        	buffer.append("&comm=");
        	buffer.append(item.mStatus);
        	buffer.append("&args=");
        	buffer.append(item.mArgs);
        } else if (item.mType == 30) {
        	buffer.append("ui/push-control-watchdog-cancel-alarm?id=");
        	buffer.append(item.mId);
        	buffer.append("&comm=");
        	buffer.append(item.mStatus);
        } else {
        	buffer.append("ui/push-control-device-singal?id=");
        	buffer.append(item.mId);
        	buffer.append("&comm=");
        	buffer.append(item.mStatus);
        }
        
        return buffer.toString();	
	}
	
	/**
	 * A scene id of "3" gives "ui/push-control-scene?&id=3"; the id is appended without encoding.
	 */
	private String getScenesUrl(String id) {
		StringBuffer buffer = new StringBuffer();
        buffer.append("ui/push-control-scene?&id=");
        buffer.append(id);
        return buffer.toString();
	}
	

	
}
