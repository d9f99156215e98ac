/*
 * Runs one background worker that fetches the devices, scenes and favorites XML on request, parses
 * them and hands all three to a NetworkService.UpdateData listener. The XML comes from the
 * controller, or from bundled assets in demo mode. StartDownloadXml marks a pending request and
 * wakes the worker, which waits on the mThread monitor whenever working is false. onDestroy clears
 * running and wakes the worker so its loop can end. Results and failures reach the rest of the app
 * through broadcasts, with "broadcast_net_error" sent for each failed fetch.
 */
package com.evdatec.android.smarthome.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.data.BaseGroup;
import com.evdatec.android.smarthome.data.Devices;
import com.evdatec.android.smarthome.data.DevicesItem;
import com.evdatec.android.smarthome.data.Favorites;
import com.evdatec.android.smarthome.data.Scenes;
import com.evdatec.android.smarthome.net.HttpURLConnectionHelper;
import com.evdatec.android.smarthome.util.XmlLoadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownloadThread implements Runnable {
	private Thread mThread;
	/**
	 * running keeps the worker loop alive until onDestroy; working is true while a round is
	 * requested or in progress.
	 */
	boolean running = true;
	boolean working = false;
	private int mNowType;
	/**
	 * -1 means no request is pending. StartDownloadXml sets 0, and the worker copies it into
	 * mNowType and resets it before downloading.
	 */
	private int mNextType;
	Context mContext;
	private SharedPreferences mSharedPreferences;
	private NetworkService.UpdateData mUpdataInterface;

	
	public DownloadThread(Context context, SharedPreferences preferences) {
		mContext = context;
		mThread = new Thread(this, "DataDownload");
		mThread.start();
		
		mSharedPreferences = preferences;	
	}
	
	@Override
	public void run() {
		Devices devices = null;
		Scenes scenes = null;
		Favorites favorites = null;
		
		while(running) {
			if (!working) {
				try {
					synchronized (mThread) {
						// Checked again under the lock so that a StartDownloadXml which set
						// working between the outer check and the wait is not missed.
						if (!working) {
							mThread.wait();
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				if (mNextType == -1) {
					continue;
				}
				mNowType = mNextType;
				mNextType = -1;
				Log.i("DownloadThread", "mNowType = " +mNowType);
				devices = (Devices)downloadData("xml/devices.xml", "ui/page-client-devices");
				scenes = (Scenes)downloadData("xml/scenes.xml", "ui/page-client-scenes");
				favorites = (Favorites)downloadData("xml/favorites.xml", "ui/page-client-favorites");
							
				// Only a full set is delivered; if any fetch failed, downloadData has already
				// broadcast the error.
				if (mUpdataInterface != null && devices != null && scenes != null && favorites != null) {
					
					mUpdataInterface.setData(devices, scenes, favorites);
                    Intent intent;
                    
                    // Only the first device whose MAC equals AppEnvironment.DEVICEMAC has its
                    // status broadcast with the completion action.
                    for (DevicesItem item :devices.mDeviceItems) {
                        if (item.mMac.equals(AppEnvironment.DEVICEMAC)) {
                            intent = new Intent("broadcast_downloadxml_complete");
                            intent.putExtra(AppEnvironment.SECNES_STATUS, item.mStatus);
                            mContext.sendBroadcast(intent);
                            break;
                        }
                    }

				} else if (devices != null && scenes != null && favorites != null) {
					Intent intent = new Intent("broadcast_net_error");
					mContext.sendBroadcast(intent);                    
				}
				
				devices = null;
				scenes = null;
				favorites = null;
				
				// A request that arrived during this round left mNextType at 0, so the worker
				// stays working and runs another round.
				if (mNextType == -1) {
					working = false;
				}
			}
		}
	}
	
	private BaseGroup downloadData(String defaultXml, String url) {
		InputStream isr = null;
		final String ip = mSharedPreferences.getString("pref_setting_ip", "");
		final String userName = mSharedPreferences.getString("pref_setting_usename", "");
		final String password = mSharedPreferences.getString("pref_setting_password", "");
		boolean show = mSharedPreferences.getBoolean("pref_setting_demoshow", false);
        // Demo mode reads the named asset instead of contacting the controller.
        if (show) {
        	try {
				isr = mContext.getResources().getAssets().open(defaultXml);
			} catch (IOException e) {
				e.printStackTrace();
			}
        } else {
    		HttpURLConnection conn1 = HttpURLConnectionHelper.getHttpConnection(mContext, url, XmlLoadHelper.getMainUrl(ip), userName + ":" + password, 0);
    		conn1 = HttpURLConnectionHelper.getRedirectHttpConnection(conn1, url, XmlLoadHelper.getMainUrl(ip), userName + ":" + password, 0);		
    		
			try {
				Log.i("code", conn1.getResponseCode() + "");
				isr = conn1.getInputStream();
			} catch (Exception e) {
				e.printStackTrace();
				// Clears working so that, once this round's remaining fetches finish, the worker
				// goes back to waiting even if another request had arrived.
				working = false;
				Intent intent = new Intent("broadcast_net_error");
				mContext.sendBroadcast(intent);
				return null;
			}
        }
		
		// Parsing is serialized on this object. The stream is closed after loadXml returns, and a
		// null parse result also triggers the error broadcast.
		synchronized (this) {
			if (isr == null) {
				Intent intent = new Intent("broadcast_net_error");
				mContext.sendBroadcast(intent);
				return null;
			}
			BaseGroup result = XmlLoadHelper.loadXml(mContext, isr);
			try {
				isr.close();
			} catch (IOException e) {
			}
			if (result == null) {
				Intent intent = new Intent("broadcast_net_error");
				mContext.sendBroadcast(intent);
			}
			return result;
		}
	}


	/**
	 * Wakes a waiting worker so it sees running set to false; a round already in progress finishes
	 * before the loop ends.
	 */
	public void onDestroy() {
		running = false;
		synchronized (mThread) {
			mThread.notify();
		}
		mThread = null;
	}
	
	/**
	 * Repeated calls while a round runs only mark one more round; they do not queue several.
	 */
	public void StartDownloadXml() {
		mNextType = 0;
		if (!working) {
			synchronized (mThread) {
				working = true;
				mThread.notify();
			}
		}
	}
	
	public void setUpdataInterface(NetworkService.UpdateData i) {
		mUpdataInterface = i;
	}
	
}
