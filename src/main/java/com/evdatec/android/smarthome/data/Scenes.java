/*
 * Holds scene items next to the inherited room list, which starts with the "all" entry. outputData
 * visits the groups first and then each scene item.
 */
package com.evdatec.android.smarthome.data;

import android.content.Context;

import java.util.ArrayList;

public class Scenes extends BaseGroup {            
	public ArrayList<ScenesItem>  mScenesItems = new ArrayList<ScenesItem>();         
	                              
	public Scenes(Context context) {     	 
		super(context);   


	}            
	@Override     
	public void outputData() {
		super.outputData();                  

		if(mScenesItems != null)
			for(int i=0; i<mScenesItems.size();i++)
				mScenesItems.get(i).outputData();                                                                 
		
	}  
}
