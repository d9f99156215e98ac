/*
 * Sends one control command to the controller on a new thread and broadcasts the short reply. The
 * caller must call setLineData before startLine. run opens the connection with
 * HttpURLConnectionHelper, follows one redirect and reads at most 20 bytes in a single read. A
 * reply of exactly "ERR" becomes "broadcast_net_busy", any other non-empty reply becomes
 * "broadcast_air_status" with the text and command URL, and read errors become
 * "broadcast_net_error".
 */
package com.evdatec.android.smarthome.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdatec.android.smarthome.net.HttpURLConnectionHelper;
import com.evdatec.android.smarthome.util.XmlLoadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class SendMissionThread implements Runnable {
	private Context mContext;
	private String mAuthorization;
	private String mMainUrl;
	private String mUrl;
	
	public SendMissionThread(Context context) {
		mContext = context;
	}
	
	/**
	 * mainurl is the controller address from preferences, which run passes through
	 * XmlLoadHelper.getMainUrl; authorization is "user:password".
	 */
	public void setLineData(final String url, final String mainurl, final String authorization) {

		mUrl = url;
		mMainUrl = mainurl;
		mAuthorization = authorization;
	}
	
	public void startLine() {
		new Thread(this).start();
	}


	@Override
	public void run() {
		Log.i("mission", mMainUrl + "," + mUrl);
		HttpURLConnection mHttpConn = HttpURLConnectionHelper.getHttpConnection(mContext, mUrl, XmlLoadHelper.getMainUrl(mMainUrl), mAuthorization, 0);

		mHttpConn = HttpURLConnectionHelper.getRedirectHttpConnection(mHttpConn, mUrl, XmlLoadHelper.getMainUrl(mMainUrl), mAuthorization, 0);
		try {
			Log.i("code", mHttpConn.getResponseCode() + "");
			InputStream is = mHttpConn.getInputStream();
			
			byte[] bytes = new byte[20];
	        String file = "";
	        
	        int i =0;
	        
        	try {
				i = is.read(bytes);
	        	
	        	// An empty reply or the end of the stream sends no broadcast at all.
	        	if (i > 0) {
	        		file = new String(bytes, 0, i);
	        		Log.i("back", "http back:" + file);
	        		if (file.equals("ERR")) {
	        			Intent intent = new Intent("broadcast_net_busy");
	        			mContext.sendBroadcast(intent);
	        		} else {
	        			Intent intent = new Intent("broadcast_air_status");
	        			intent.putExtra("status", file);
	        			intent.putExtra("murl", mUrl);
	        			mContext.sendBroadcast(intent);
	        		}
	        	}
			} catch (IOException e) {
				Intent intent = new Intent("broadcast_net_error");
				mContext.sendBroadcast(intent);
				e.printStackTrace();
			} finally {
				is.close();
			}
		} catch (IOException e1) {
			Intent intent = new Intent("broadcast_net_error");
			mContext.sendBroadcast(intent);
			e1.printStackTrace();
		}
	}

}
