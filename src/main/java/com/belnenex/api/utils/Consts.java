/*
 * Gathers the library's shared strings and numbers: broadcast address and port, line-break tokens,
 * storage paths, URL templates, command names, preference keys, packet sizes and a few mutable
 * flags. The storage paths are the only values computed at runtime, and they are built once when
 * the class loads.
 */
package com.belnenex.api.utils;

import android.os.Environment;

public final class Consts {

    public static final int BROADCAST_PORT = 48689;
    public static final String BROADCAST_IP = "255.255.255.255";

    public static final String SPACE = " ";
    /**
     * These are CRLF pairs; a double CRLF is what separates headers from the body in HTTP-style
     * text messages.
     */
    public static final String ENTER = "\r\n";
    public static final String DOUBLE_ENTER = "\r\n\r\n";
    public static final String EMPTY = "";

    /**
     * Evaluated once at class load through Environment, so these paths reflect the external
     * storage directory at that moment and later changes are not picked up.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String BELNENEX_PATH = SDCARD_PATH + "/BelneNex";
    public static final String IMAGE_PATH_1080 = SDCARD_PATH + "/.esharecache/1080p";
    public static final String IMAGE_PATH_720 = SDCARD_PATH + "/.esharecache/720p";

    public static final String URI_GET_CURRENT_WIFI = "http://%1$s/remote/get_wifi_info";
    public static final String URI_GET_WIFI_LIST = "http://%1$s/remote/get_wifi_list";
    public static final String URI_WIFI_CONTROL = "http://%1$s/remote/wifi_control";

    public static final String CMD_ALLOW_CAST = "allowClientCast";
    public static final String CMD_ASSIGN_CAST = "assignClientCast";
    public static final String CMD_EXIT_FULLSCREEN = "exitFullscreen";
    public static final String CMD_ASSIGN_FULLCAST = "assignFullScreen";
    public static final String CMD_REPORT_INFO = "reportInfo";
    public static final String CMD_DISCON_WITH_SERVER = "disconnectWithServer";
    public static final String CMD_GET_PEER_CLIENT = "getClientList";
    public static final String CMD_ASSIGN_HOST = "assignHost";
    public static final String CMD_ACCEPT_HOST = "replyModeratorAdd";

    public static final String CMD_CAST_REQUEST = "requestCast";
    public static final String CMD_ACCEPT_CAST_INVITATION = "replyCastInvite";
    public static final String CMD_CANCEL_CAST_REQUEST = "cancelCastRequest";

    public static final String KEY_LOCAL_CLIENT_NAME = "com.ecloud.belnenex.lib.key.CLIENT_NAME";
    public static final String KEY_SENSITIVITY = "com.ecloud.belnenex.lib.key.SENSITIVITY";
    public static final String KEY_WIRELESS_STORAGE = "com.ecloud.belnenex.lib.key.WIRELESS_STORAGE";
    public static final String KEY_DEVICE_NAME = "com.ecloud.belnenex.lib.key.DEVICE_NAME";

    public static final String KEY_REPORT_CLIENT_INFO = "reportClientInfo";
    public static final String KEY_CLIENT_NAME = "clientName";
    public static final String KEY_CLIENT_IP = "clientIP";
    public static final String KEY_CLIENT_IS_TOUCHABLE = "isTouchable";
    public static final String KEY_CLIENT_VERSION_CODE = "versionCode";
    public static final String KEY_CLIENT_VERSIONNAME = "versionName";
    public static final String KEY_CLIENT_OS_TYPE = "clientType";
    public static final String KEY_DISCONNECT = "disconnect";

    public static final int OP_SEND_JPG_PACKET = 1;
    public static final int OP_FIND_DEVICE_REQUEST = 0;
    public static final int OP_GET_JPG_PACKET = 26;

    public static final String EXTRA_IP_ADDRESS = "com.ecloud.belnenex.lib.extra.IP_ADDRESS";

    public static final int MEDIA_STATUS_PORT = 8989;
    /**
     * PACKET_JPG_SIZE is 50 bytes smaller than PACKET_SIZE.
     */
    public static final int PACKET_SIZE = 1450;
    public static final int PACKET_JPG_SIZE = 1400;

    public static final float DEFAULT_SENSITY = 0.85f;
    public static final String PKG_NAME ="com.ecloud.belnenex.lib";
    public static final int OS_ANDROID = 1;

    public static final int REQUEST_MEDIA_PROJECTION = 100;
    public static final int ACTION_SENSOR = -1;
    /**
     * Unlike the rest of the class, these two are plain mutable statics, so any caller can change
     * them for the whole process.
     */
    public static int MAX_VOLUME = 30;
    public static boolean mShowNotifycation = false;


    private Consts() { }
}
