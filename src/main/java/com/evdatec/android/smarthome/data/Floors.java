/*
 * A plain bean for a floor: a name, a numeric place id and a list of Layers.
 */
package com.evdatec.android.smarthome.data;

import java.util.List;

public class Floors {
	
	private String Name;
	   
	private int Placeid;
	
	/**
	 * Null until setLayer is called. The getter returns the same list that was set, not a copy.
	 */
	private List<Layers> Layer;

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

	public List<Layers> getLayer() {  
		return Layer;
	}

	public void setLayer(List<Layers> layer) {
		Layer = layer;
	}  
	
}
