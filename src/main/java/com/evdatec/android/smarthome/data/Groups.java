/*
 * A plain bean at the top of the place tree. It holds a name, a place id and a list of Floors.
 */
package com.evdatec.android.smarthome.data;

import java.util.List;

public class Groups {
	
	private String Name;
	   
	private int Placeid;
	
	/**
	 * Null until setFloor is called. The getter hands back the stored list itself.
	 */
	private List<Floors> Floor;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getPlaceid() {
		return Placeid;
	}

	public void setPlaceid(int placeid) {
		Placeid = placeid;
	}

	public List<Floors> getFloor() {
		return Floor;
	}

	public void setFloor(List<Floors> floor) {
		Floor = floor;
	}  
	
}
