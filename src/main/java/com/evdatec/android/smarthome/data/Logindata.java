package com.evdatec.android.smarthome.data;

import java.util.HashMap;

/**
 * One row of the login history file: gateway address, user name and password.
 */
public class Logindata {
	public String ip;
	public String username;
	public String password;

	public Logindata() {
	}

	/**
	 * Takes the attributes of a LoginItem element (keys "ip", "username", "password"). A missing
	 * key becomes an empty string, so the row can be written back and compared safely.
	 */
	public Logindata(HashMap<String, String> hashMap) {
		ip = valueOf(hashMap.get("ip"));
		username = valueOf(hashMap.get("username"));
		password = valueOf(hashMap.get("password"));
	}

	private static String valueOf(String s) {
		return s == null ? "" : s;
	}
}
