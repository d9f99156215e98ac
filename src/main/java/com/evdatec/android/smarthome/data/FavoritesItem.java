/*
 * A favorite entry that links an id to a device and a scene string.
 */
package com.evdatec.android.smarthome.data;

import java.util.HashMap;

public class FavoritesItem extends BaseData {
	public String mDevice;
	public String mScene;    
	public FavoritesItem() { }
	/**
	 * Does not call super(hashMap), so name, desc and group are not read from the map.
	 */
	public FavoritesItem(HashMap<String, String> hashMap) {
		mId      = hashMap.get("id"); 
		mDevice  = hashMap.get("device");
		mScene   = hashMap.get("scene");

	}
	
	@Override
	public void outputData() {
	}

}
