/*
 * Keeps the rooms from the base class plus a type list and a device list. Each list starts with an
 * "all" entry whose id is "-1"; the device list starts empty. Callers fill mDeviceItems and then
 * call filterData to drop unlisted device types. They use getTypeName and the inherited
 * getRoomName to turn an item's numeric fields into display names. outputData visits the groups,
 * then the types, then the devices.
 */
package com.evdatec.android.smarthome.data;

import android.content.Context;

import com.evdatec.android.smarthome.R;

import java.util.ArrayList;

public class Devices  extends BaseGroup {

	public ArrayList<Type>        mTypes       = new ArrayList<Type>();        // 所有类别
	public ArrayList<DevicesItem> mDeviceItems ;                               // 设备数据列表
                    
	public Devices(Context context) {    
		super(context);         
		Type type = new Type();     
		type.mName = context.getString(R.string.title_all);
		type.mId   = "-1";  
		mTypes.add(0, type);     
		mDeviceItems = new ArrayList<DevicesItem>();
	}

	@Override
	public void outputData() {
		super.outputData();
                                                                    
		if(mTypes != null)                    
			for(int i=0; i<mTypes.size();i++)                                                                                  
				mTypes.get(i).outputData();                                                                 
		if(mDeviceItems != null)                                                                 
			for(int i=0; i<mDeviceItems.size();i++)                                                                 
				mDeviceItems.get(i).outputData();
	}            
	/**
	 * Looks up names the same way getRoomName does, so getTypeName(-1) returns the "all" title.
	 */
	public String getTypeName(int id) {
		if(this.mTypes != null) {
			for(Type type : this.mTypes) {
				if(type.getIntId() == id)
					return type.mName;
			}
		}
		return null;
	}      
	/**
	 * Keeps only items whose mType is one of the 28 values tested below; an item with mType 3 is
	 * removed and one with mType 4 stays. Returns false when nothing is left, including when the
	 * list was empty to begin with.
	 */
	public boolean filterData() {                                                                
		boolean ret = true;                                                    
		// 过滤设备列表中不要显示的设备
		int len = this.mDeviceItems.size();
		// The loop runs from the end so that remove(i) only shifts items that were already
		// checked.
		for(int i = len-1; i >= 0; i--) {                                                               
			DevicesItem item = this.mDeviceItems.get(i);
			if(item.mType != 4  && item.mType != 5  && item.mType != 14 && item.mType != 39 &&
			   item.mType != 7  && item.mType != 8  && item.mType != 9  && item.mType != 10 &&
			   item.mType != 12 && item.mType != 13 && item.mType != 15 && item.mType != 16 &&
			   item.mType != 24 && item.mType != 22 && item.mType != 23 && item.mType != 27 &&
			   item.mType != 28 && item.mType != 29 && item.mType != 34 && item.mType != 46 &&
			   item.mType != 30 && item.mType != 31 && item.mType != 45 && item.mType != 41 &&
			   item.mType != 38 && item.mType != 33 && item.mType != 44 && item.mType != 2) {                               
				this.mDeviceItems.remove(i);                                                               
			}                                                                                               
		}                                                                
                                        
		if(this.mDeviceItems.size() <= 0)
			ret = false;
		return ret;  
	}       

}
