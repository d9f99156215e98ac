/*
 * One device record. It is built from a string map of parsed fields, and it copies itself to and
 * from an Android Bundle so it can be passed between components. getBundle and setFromBundle use
 * the same key constants, so a round trip restores every field. The map constructor sets neither
 * mArea nor mArgs, so both stay 0 unless a Bundle supplies them.
 */
package com.evdatec.android.smarthome.data;

import android.os.Bundle;

import java.util.HashMap;

public class DevicesItem  extends BaseData {

	public int    mType;
	public String mMac;
	public String mNwkid;
	/**
	 * Stays "-1" when the map has no status entry.
	 */
	public String mStatus = "-1";
	public String mCtrl;
	public String mCode;
	public String mScenes;
	public int    mArea;
	public int    mArgs;
	public String mAddress;
	public String mUsername;
	public String mPassword;

	/**
	 * Defaults to "1" and is replaced only when the map has a "custom" key. A key mapped to null
	 * sets it to null.
	 */
	public String custom = "1";
	     
	public DevicesItem() { }            
	public DevicesItem(HashMap<String, String> hashMap) {
		super(hashMap);
		
		mMac     = hashMap.get("mac");
		// The "type" entry is required: if it is missing or not numeric, Integer.parseInt throws
		// NumberFormatException and the object is never built.
		mType    = Integer.parseInt(hashMap.get("type")); 
		mNwkid   = hashMap.get("nwkid");
		if(hashMap.get("status") != null)   
			mStatus = hashMap.get("status");
		mCtrl    = hashMap.get("ctrl");    
		mCode    = hashMap.get("code");    
		mScenes  = hashMap.get("scenes"); 
		mAddress = hashMap.get("address");
		mUsername= hashMap.get("username");
		mPassword= hashMap.get("password");
		if(hashMap.containsKey("custom"))
			custom   = hashMap.get("custom");
		

	}               
	
	@Override
	public void outputData() {
		super.outputData();
	}                                     
	                                                                
	/**
	 * Private keys shared by getBundle and setFromBundle. If you rename one, change it in both
	 * places, or data written under the old key will no longer be read back.
	 */
	private static String DEVICE_DATA_ID        = "device_data_id";
	private static String DEVICE_DATA_NAME      = "device_data_name";
	private static String DEVICE_DATA_MAC       = "device_data_mac";
	private static String DEVICE_DATA_GROUP     = "device_data_group";
	private static String DEVICE_DATA_AREA      = "device_data_area";
	private static String DEVICE_DATA_TYPE      = "device_data_type";
	private static String DEVICE_DATA_DESC      = "device_data_desc";
	private static String DEVICE_DATA_NWKID     = "device_data_nwkid";
	private static String DEVICE_DATA_STATUS    = "device_data_status";
	private static String DEVICE_DATA_SCENES    = "device_data_scenes";
	private static String DEVICE_DATA_CTRL      = "device_data_ctrl";
	private static String DEVICE_DATA_CODE      = "device_data_code";
	private static String DEVICE_DATA_ARGS      = "device_data_args";
	private static String DEVICE_DATA_ADDRESS   = "device_data_address";
	private static String DEVICE_DATA_USERNAME  = "device_data_username";
	private static String DEVICE_DATA_PASSWORD  = "device_data_Password";
	private static String DEVICE_DATA_CUSTOM    = "device_data_custom";
                                             
	/**
	 * Builds a new Bundle each time. Fields that are null are stored as null strings.
	 */
	public Bundle getBundle() {
		                                     
		Bundle bundle = new Bundle();                                     
		bundle.putString    (DEVICE_DATA_ID,      mId);
		bundle.putString    (DEVICE_DATA_NAME,    mName);
		bundle.putString    (DEVICE_DATA_MAC,     mMac);
		bundle.putInt       (DEVICE_DATA_GROUP,   mGroup);
		bundle.putInt       (DEVICE_DATA_AREA,    mArea);
		bundle.putInt       (DEVICE_DATA_TYPE,    mType);
		bundle.putString    (DEVICE_DATA_DESC,    mDesc);
		bundle.putString    (DEVICE_DATA_NWKID,   mNwkid);
		bundle.putString    (DEVICE_DATA_STATUS,  mStatus);
		bundle.putString    (DEVICE_DATA_SCENES,  mScenes);
		bundle.putString    (DEVICE_DATA_CTRL,    mCtrl);
		bundle.putString    (DEVICE_DATA_CODE,    mCode);
		bundle.putInt       (DEVICE_DATA_ARGS,    mArgs);  
		bundle.putString    (DEVICE_DATA_ADDRESS, mAddress);
		bundle.putString    (DEVICE_DATA_USERNAME,mUsername);
		bundle.putString    (DEVICE_DATA_PASSWORD,mPassword);
		bundle.putString    (DEVICE_DATA_CUSTOM,  custom);
		
		return bundle;
	}   

	/**
	 * A null bundle leaves the object unchanged. A key missing from the bundle gives null for a
	 * string field and 0 for an int field, so fields not in the bundle are overwritten, not kept.
	 */
	public void setFromBundle(Bundle bundle) {                                     
		if(bundle == null)
			return;                                     
		mId      = bundle.getString(DEVICE_DATA_ID);
		mName    = bundle.getString(DEVICE_DATA_NAME);
		mMac     = bundle.getString(DEVICE_DATA_MAC);
		mGroup   = bundle.getInt(DEVICE_DATA_GROUP);
		mArea    = bundle.getInt(DEVICE_DATA_AREA);
		mType    = bundle.getInt(DEVICE_DATA_TYPE);
		mDesc    = bundle.getString(DEVICE_DATA_DESC);
		mNwkid   = bundle.getString(DEVICE_DATA_NWKID);
		mStatus  = bundle.getString(DEVICE_DATA_STATUS);
		mScenes  = bundle.getString(DEVICE_DATA_SCENES);
		mCtrl    = bundle.getString(DEVICE_DATA_CTRL);
		mCode    = bundle.getString(DEVICE_DATA_CODE);
		mArgs    = bundle.getInt(DEVICE_DATA_ARGS);
		mAddress = bundle.getString(DEVICE_DATA_ADDRESS);
		mUsername= bundle.getString(DEVICE_DATA_USERNAME);
		mPassword= bundle.getString(DEVICE_DATA_PASSWORD);
		custom   = bundle.getString(DEVICE_DATA_CUSTOM);
	}                     
              
}
