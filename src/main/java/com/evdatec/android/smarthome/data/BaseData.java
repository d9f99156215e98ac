package com.evdatec.android.smarthome.data;

import java.util.HashMap;

/**
 * @Description Each data inherits from this data & Add attributes & methods
 * 
 */
public abstract class BaseData {
	public String mId;
	public String mName;  // 设备
	public String mDesc;  // 描述
	public int    mGroup; // 房间  位置
	
	public BaseData(){};		
	public BaseData(HashMap<String, String> hashMap) {
		// A missing "group" key leaves mGroup at 0, but a non-numeric value throws
		// NumberFormatException. The other keys just become null when absent.
		mId = hashMap.get("id");
		mName = hashMap.get("name");
		mDesc = hashMap.get("desc");
		if(hashMap.get("group") != null)
			mGroup = Integer.parseInt(hashMap.get("group"));
	}
	
	/**
	 * Throws NumberFormatException when mId is null or not a decimal integer.
	 */
	public int getIntId() {
		return Integer.parseInt(mId);
	}
	
	public void outputData() {
		
	}

}
