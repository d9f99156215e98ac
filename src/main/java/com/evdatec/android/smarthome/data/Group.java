/*
 * A room entry that inherits every field and all parsing from BaseData.
 */
package com.evdatec.android.smarthome.data;

import java.util.HashMap;

public class Group extends BaseData {

	public Group() {
		super();
	}
	public Group(HashMap<String, String> hashMap) {
		super(hashMap);
	}                    

}
