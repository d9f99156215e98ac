package com.evdatec.android.smarthome.data;

/**
 * A row of the group-control list or of its drop-down filters: a floor, layer, group or room.
 * Rooms carry the address (url, port) of their classroom gateway.
 */
public class GroupAdapterBean {
	private int id;
	private String name;
	private boolean room;
	private String port;
	private String url;
	private int groupid;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isRoom() {
		return room;
	}

	public void setRoom(boolean room) {
		this.room = room;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
}
