/*
 * Holds app-wide constants and static settings: the app's storage folder, builders for camera
 * snapshot pages and camera pan URLs, broadcast action names, keys for bundles and preferences,
 * and flags for screen broadcasting. Control activities send BROADCAST_SEND_DEVICE_MISSION with a
 * device bundle stored under DEVICE_BUNDLE, and the air conditioner screen listens for
 * BROADCAST_AIR_STATUS. The screen flags are volatile so writes from one thread are seen by
 * readers on another.
 */
package com.evdatec.android.smarthome;

import android.os.Environment;

import java.io.File;

/**
 * 存放一些静态变量，帮助改善代码
 * 
 * 
 */
public class AppEnvironment {
	/**
	 * Built once when the class loads, from the external storage root; it ends in a separator, so
	 * a file name can be appended directly.
	 */
	public static String FOLDER_MAIN     = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "eduaiclass" + File.separatorChar;;
	
	/**
	 * 摄像头打开地址
	 * */
	public static String CAMERADATA(String ip) {
		return "<html><body><img src=" + "\"http://" + ip + "/tmpfs/auto.jpg\"" + "width=" + "\"" + "300" + "\"" + "height=" + "\"" + "300" + "\"" + "/></body></html>";
	}
	public static String CAMERADATAHD(String ip) {
		// Same page as CAMERADATA but points at a CGI snapshot path and sizes the image 352x288.
		return "<html><body><img src=" + "\"http://" + ip + "/cgi-bin/net_jpeg.cgi?ch=0\"" + "width=" + "\"" + "352" + "\"" + "height=" + "\"" + "288" + "\"" + "/></body></html>";
	}
	public static String CAMERA_UP_CONTROL(String ip) {
		// Each pan URL is the ip plus a fixed CGI path, one for each direction.
		return "http://" + ip + "/cgi-bin/hi3510/ytup.cgi";
	}
	public static String CAMERA_DOWN_CONTROL(String ip) {
		return "http://" + ip + "/cgi-bin/hi3510/ytdown.cgi";
	}
	public static String CAMERA_LEFT_CONTROL(String ip) {
		return "http://" + ip + "/cgi-bin/hi3510/ytleft.cgi";
	}
	public static String CAMERA_RIGHT_CONTROL(String ip) {	
		return "http://" + ip + "/cgi-bin/hi3510/ytright.cgi";
	}
	
	/**
	 * 主机的URL 
	 * */
	public static final String smMainUrl = "";
	
	/**
	 * 用户名称
	 * */
	public static final String smUserName = "";

	/**
	 * 密码
	 * */
	public static final String smPassword = "";	

	/**
	 * 历史登陆信息: a file name in the app's private files folder, as it holds passwords
	 */
	public static final String LOGINHISTORY  = "history.xml";
	
	/* 下载设备xml完成广播 */
	public static final String BROADCAST_DOWNLOADXML_COMPLETE = "broadcast_downloadxml_complete";
	/* 要下载设备xml广播 */
	public static final String BROADCAST_DOWNLOADXML = "broadcast_downloadxml";

	/*没有在线设备广播*/
	public static final String BROADCAST_NO_ONLINE_DEVICE = "broadcast_no_online_device";
	
	/* 要新增或更改设备广播 */
	public static final String BROADCAST_SEND_DEVICE_MISSION = "broadcast_send_device_mission";
	
	/* 要换气设备广播 */
	public static final String BROADCAST_SEND_DEVICE38_MISSION11 = "broadcast_send_device38_mission1";
	/**
	 * A second, distinct action string for the same ventilation device, so a receiver can tell the
	 * two missions apart.
	 */
	public static final String BROADCAST_SEND_DEVICE38_MISSION12 = "broadcast_send_device38_mission2";
	/* 发送场景任务广播 */
	public static final String BROADCAST_SEND_SCENES_MISSION = "broadcast_send_scenes_mission";

	/*空调状态址广播*/
	public static final String BROADCAST_AIR_STATUS = "broadcast_air_status";
	
	/*网络堵塞广播*/
	public static final String BROADCAST_NET_BUSY = "broadcast_net_busy";

	/*网络异常广播*/
	public static final String BROADCAST_NET_ERROR = "broadcast_net_error";
	
	/* 在各个Activity之间传递某一设备信息Bundle */
	public static String DEVICE_BUNDLE = "device_bundle";

	/*在智能面板和设备控制之间传递数据*/	
	public static String SECNES_STATUS = "secnes_status";
	
	/**
	 * Key used with SECNES_STATUS to pass data between the panel and device control screens.
	 */
	public static String SECNES_ID = "secnes_id";
	
	public static String DEVICEMAC = "";
	
	/**
	 * Name of the shared preferences file; the four keys below are read and written inside it.
	 */
	public static final String PREF_NAME = "edutechpreference";
	public static final String PREF_SETTING_IP = "pref_setting_ip";
	public static final String PREF_SETTING_USENAME = "pref_setting_usename";
	public static final String PREF_SETTING_PASSWORD = "pref_setting_password";
	public static final String PREF_SETTING_DEMOSHOW = "pref_setting_demoshow";
	
	/*屏幕广播接受是否开启*/
	public static volatile boolean SCREEN_IS_ACCEPT = false;
	
	/*屏幕广播是否镜像*/
	public static volatile boolean SCREEN_IS_MIRROR = false;
	
	/*屏幕广播开始时间*/
	public static long SCREEN_START_TIME = 0;
}
