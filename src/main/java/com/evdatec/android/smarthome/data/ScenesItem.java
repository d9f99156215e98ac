/*
 * A scene record: the common BaseData fields plus an icon string taken from the map.
 */
package com.evdatec.android.smarthome.data;

import java.util.HashMap;

public class ScenesItem extends BaseData {

	public String mIcon;      

	
	/**
	 * Only a map constructor exists, so each instance must be built from parsed data.
	 */
	public ScenesItem(HashMap<String, String> hashMap) {
		super(hashMap);                                                  
			mIcon = hashMap.get("icon");             
	}                                         
   
	@Override
	public void outputData() {
		super.outputData();                                    
	}

}
