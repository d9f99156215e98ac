package com.evdatec.android.smarthome.data;

/**
 * One stored classroom: the name shown in the list and the gateway address it stands for.
 */
public class ClassBean {
	private String classIp;
	private String className;

	public ClassBean() {
	}

	public String getClassIp() {
		return classIp;
	}

	public void setClassIp(String classIp) {
		this.classIp = classIp;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
