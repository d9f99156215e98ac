/*
 * A plain bean for a layer: a name, a place id and a list of Rooms.
 */
package com.evdatec.android.smarthome.data;

import java.util.List;

public class Layers {
	
	private String Name;
	   
	private int Placeid;
	
	/**
	 * Null until setRoom is called. The getter hands back the stored list itself.
	 */
	private List<Rooms> Room;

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

	public List<Rooms> getRoom() {
		return Room;
	}

	public void setRoom(List<Rooms> room) {
		Room = room;
	}  
	
}
