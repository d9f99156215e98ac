/*
 * A device type. The map constructor parses the shared fields, reads an optional parent id, and
 * then picks a display name. Ids below 27 take their name from a local string resource table, and
 * larger ids keep the name from the map.
 */
package com.evdatec.android.smarthome.data;

import android.content.Context;

import com.evdatec.android.smarthome.R;

import java.util.HashMap;

public class Type  extends BaseData {
	public int mUpId;
	
	/**
	 * Holds 27 entries indexed by type id. Ids 0 and 1 both map to type01, and index 25 holds
	 * type38.
	 */
	private static final int[] typeName = {R.string.type01, R.string.type01, 
		                                   R.string.type02, R.string.type03,
		                                   R.string.type04, R.string.type05,
		                                   R.string.type06, R.string.type07,
		                                   R.string.type08, R.string.type09,
		                                   R.string.type10, R.string.type11,
		                                   R.string.type12, R.string.type13,
		                                   R.string.type14, R.string.type15,
		                                   R.string.type16, R.string.type17,
		                                   R.string.type18, R.string.type19,
		                                   R.string.type20, R.string.type21,
		                                   R.string.type22, R.string.type23,
		                                   R.string.type24, R.string.type38,
		                                   R.string.type33 };
	
	public Type() { }
	public Type(Context context, HashMap<String, String> hashMap) {
		super(hashMap);		
		if(hashMap.get("upid") != null)
			mUpId   = Integer.parseInt(hashMap.get("upid"));  
		// 通过id 获取 名称 
		if(getIntId() < typeName.length)
			mName = context.getString(typeName[getIntId()]); 
		else
			mName = hashMap.get("name");
	}                                     
	
}
