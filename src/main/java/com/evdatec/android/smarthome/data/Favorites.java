/*
 * Holds favorite entries next to the inherited room list. Its outputData walks only mFavoritesItem
 * and does not call the base method, so the groups are not visited.
 */
package com.evdatec.android.smarthome.data;

import android.content.Context;

import java.util.ArrayList;

public class Favorites extends BaseGroup {

	public ArrayList<FavoritesItem>  mFavoritesItem = new ArrayList<FavoritesItem>();         
                   
	public Favorites(Context context) {
		super(context);
	}

	@Override
	public void outputData() {
		if(mFavoritesItem != null)                                                                 
			for(int i=0; i<mFavoritesItem.size();i++)                                                                 
				mFavoritesItem.get(i).outputData();
	}

}
