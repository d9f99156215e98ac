/*
 * Wraps RxPermissions runtime permission requests so callers hear the outcome through the
 * RequestPermission callback. The core method skips permissions that are already granted and asks
 * only for the rest. It collects the per-permission results into one list and sorts denials into
 * those that may be asked again and those marked never ask again. The named helpers pass fixed
 * sets of Android manifest permissions to that method. Errors from the request stream go to the
 * supplied RxErrorHandler, not to the callback.
 */
package com.evdatec.library_base.util;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 处理权限请求.
 */

public class PermissionUtil {
    /**
     * Static-only utility: the constructor throws, so even a reflective call cannot produce an
     * instance.
     */
    private PermissionUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static final String TAG = "Permission";

    /**
     * 统一处理动态权限申请
     *
     * @param requestPermission 权限申请结果
     * @param mRxPermission     权限申请
     * @param mErrorHandler     请求错误处理
     * @param permissions       待申请的权限
     */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler, final String... permissions) {
        // With no permissions given, the method returns without calling any callback, so a caller
        // waiting on one never hears back.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> unauthorized_permissions=new ArrayList<>();
        for (String permission:
        permissions) {
            if(mRxPermission.isGranted(permission)==false){
                unauthorized_permissions.add(permission);
            }
        }
        // If everything is already granted, success is reported synchronously and no system dialog
        // appears; e.g. with CAMERA and WRITE_EXTERNAL_STORAGE both granted,
        // onRequestPermissionSuccess runs before this method returns.
        if (unauthorized_permissions.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
        }else {
            // requestEach emits one Permission per requested name. buffer groups up to
            // permissions.length of them, which is at least the number requested, so the results
            // arrive as one list once the stream finishes.
            mRxPermission
                    .requestEach(unauthorized_permissions.toArray(new String[0]))
                    .buffer(permissions.length)
                    .subscribe(new ErrorHandleSubscriber<List<Permission>>(mErrorHandler) {
                        @Override
                        public void onNext(List<Permission> permissions) {
                            List<String> shouldShowRequestPermission = new ArrayList<>();
                            List<String> alwayDenyPermission = new ArrayList<>();
                            // Granted entries are skipped. A denied entry goes to the ask-again
                            // list if the system would still show a rationale, and otherwise to
                            // the never-ask-again list.
                            for (Permission permission : permissions) {
                                if (!permission.granted) {
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        shouldShowRequestPermission.add(permission.name);
                                    } else {
                                        alwayDenyPermission.add(permission.name);
                                    }
                                }
                            }
                            // Both failure callbacks can fire for one request: with CAMERA denied
                            // once and WRITE_EXTERNAL_STORAGE denied with never ask again,
                            // onRequestPermissionFailure gets [CAMERA], then
                            // onRequestPermissionFailureWithAskNeverAgain gets
                            // [WRITE_EXTERNAL_STORAGE], and success is not called.
                            if (shouldShowRequestPermission.size() > 0) {
                                //表示上次申请权限时被拒绝,但是被拒绝了,但是没有选择"禁止再次询问",也就是说允许再次请求权限
                                requestPermission.onRequestPermissionFailure(shouldShowRequestPermission);
                            }
                            if (alwayDenyPermission.size() > 0) {
                                //表示申请权限被拒绝,并且选择了"禁止再次询问"
                                requestPermission.onRequestPermissionFailureWithAskNeverAgain(alwayDenyPermission);
                            }
                            // Success is reported only when both denial lists are empty, so it
                            // never follows a failure callback in the same call.
                            if (shouldShowRequestPermission.size() == 0 && alwayDenyPermission.size() == 0) {
                                requestPermission.onRequestPermissionSuccess();
                            }
                        }
                    });
        }
    }



    //启动相机
    public static void launchCamera(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        // Each helper below forwards a fixed permission set, and requestPermission filters out
        // members already granted, so calling a helper again prompts only for what is still
        // missing.
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        );
    }
    //外部存储
    public static void externalStorage(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
    }
    //备课请求权限
    public static void externalBeike(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//备课，存储
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        );
    }

    //精确定位
    public static void externalLocation(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }
    //存储与定位
    public static void externalAppLocation(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    //发送短信
    public static void sendSms(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.SEND_SMS
        );
    }
    //拨打电话
    public static void callPhone(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.CALL_PHONE
        );
    }

    //获取设备信息
    public static void readPhonestate(final RequestPermission requestPermission, RxPermissions mRxPermission, RxErrorHandler mErrorHandler) {
        requestPermission(requestPermission, mRxPermission, mErrorHandler,
                Manifest.permission.READ_PHONE_STATE
        );
    }

    /**
     * Receives the outcome of a completed request: either onRequestPermissionSuccess alone, or one
     * or both failure methods, each given the names of the permissions in its category.
     */
    public interface RequestPermission {
        /**
         * 请求权限成功
         */
        void onRequestPermissionSuccess();

        /**
         * 请求权限上一次被拒绝，但是这次允许再次申请
         *
         * @param permissions 申请失败的权限集
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 请求权限被拒绝且禁止再次询问
         *
         * @param permissions 申请失败的权限集
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
