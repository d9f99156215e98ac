/*
 * Holds the integer codes shared across the library: negative upload, error and media status
 * codes, cache resolution choices, device and client OS types, feature identifiers and millisecond
 * timeouts.
 */
package com.belnenex.api.utils;

public final class Constants {

    /**
     * Upload status codes occupy -100 to -105 and error codes -200 to -205, so the two ranges
     * never collide.
     */
    public static final int CODE_UPLOAD_PREPARING = -100;
    public static final int CODE_UPLOAD_UPLOADING = -101;    //正在上传
    public static final int CODE_UPLOAD_COMPLETE = -102;    //上传完毕
    public static final int CODE_UPLOAD_ERROR = -103;    //上传失败
    public static final int CODE_UPLOAD_SDCARD_FULL = -104;    //投屏接收端SD卡空间不足,无法接收图片
    public static final int CODE_UPLOAD_INVALID = -105;    //无效状态

    /**
     * BelneNexException sets this code whenever it wraps another exception.
     */
    public static final int CODE_EXCEPTION = -200;

    public static final int CODE_TIMEOUT = -201;
    public static final int CODE_UNKNOWN = -202;
    public static final int CODE_DEVICE_NOT_FOUND = -203;
    public static final int CODE_PARAMS_INVALID = -204;	//输入参数错误
    public static final int CODE_RESULT_ERROR = -205;	//没有返回结果
    /**
     * Media codes are small negatives, -1 to -4, and stay clear of both the upload and error
     * ranges.
     */
    public static final int CODE_MEDIA_ERROR = -1;
    public static final int CODE_MEDIA_COMPLETE = -2;
    public static final int CODE_MEDIA_FINISH = -3;
    public static final int CODE_MEDIA_CANCEL = -4;

    public static final int CACHE_1080P = 1;
    public static final int CACHE_720P = 2;
    public static final int CACHE_NONE = 3;

    /**
     * Device types and the TYPE_ values below number Windows differently: 1 here, 2 there.
     */
    public static final int DEVICE_TYPE_ANDROID = 0;
    public static final int DEVICE_TYPE_WINDOWS = 1;

    public static final int FEARTUR_MIRROR_TV = 0;
    public static final int FEARTUR_CAMERA = 1;
    public static final int FEARTUR_ESCREEN = 2;
    public static final int FEARTUR_ONLINE_TV = 3;
    public static final int FEARTUR_ONLINE_FM = 4;
    public static final int FEARTUR_CONTROL_WIFI = 5;

    public static final int FEATRUE_PASSWORD = 6;
    public static final int FEATRUE_AIRPLAY = 7;
    public static final int FEATRUE_BELNENEX_PRO = 8;
    public static final int FEATRUE_BELNENEX_WIN = 9;

    /**
     * Timeouts are in milliseconds: 5 seconds for finding a device, 10 seconds each for the
     * connection and SO timeouts.
     */
    public static final int FIND_DEVICE_TIMEOUT = 5000;

    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int SO_TIMEOUT = 10000;

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_ANDROID = 0;
    public static final int TYPE_IPHONE = 1;
    public static final int TYPE_WINDOWS = 2;
    public static final int TYPE_MAC = 3;
    public static final int TYPE_IPAD = 4;

    public static final int INVAILD = -1000;

    /**
     * A private constructor leaves the class usable only through its constants.
     */
    private Constants() { }
}
