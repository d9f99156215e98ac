/*
 * Keeps the room list shared by subclasses. The constructor puts an "all" entry with id "-1" at
 * index 0, and lookups by id scan the list in order.
 */
package com.evdatec.android.smarthome.data;

import android.content.Context;

import com.evdatec.android.smarthome.R;

import java.util.ArrayList;

/**
 * @Description Each data inherits from this data & Add attributes & methods
 * 
 */
public abstract class BaseGroup {
	public ArrayList<Group> mGroup = new ArrayList<Group>(); // 房间  位置
	            
	public BaseGroup(Context context) {
		Group group = new Group();         
		group.mName = context.getString(R.string.title_all);
		group.mId   = "-1";
		mGroup.add(0, group);
		   
	}	
	public void outputData() {
		if(mGroup != null)
			for(int i=0; i<mGroup.size(); i++)
				mGroup.get(i).outputData();
	}                       

	/**
	 * Returns the first matching name, or null if no id matches. Every entry's mId must parse as
	 * an int, or getIntId throws.
	 */
	public String getRoomName(int id) {
		if(this.mGroup != null) {
			for(Group group : this.mGroup) {
				if(group.getIntId() == id)
					return group.mName;
			}
		}
		return null;
	}

}
