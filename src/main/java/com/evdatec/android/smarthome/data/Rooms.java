/*
 * A plain bean for a room with a name and a place id. It also holds an IP and a port, both kept as
 * strings.
 */
package com.evdatec.android.smarthome.data;

public class Rooms {
	
	private String IP;
	
	private String Name;
	   
	private int Placeid;
	
	/**
	 * Kept as a String, so it is not parsed or range-checked here.
	 */
	private String Port;

	public String getIP() {
		return IP;
	}

	public void setIP(String ip) {
		IP = ip;
	}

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

	public String getPort() {
		return Port;
	}

	public void setPort(String port) {
		Port = port;
	}  
	
}
