/*
 * Holds a single process-wide Toast, built lazily from the application context, and shows it
 * centered on screen with a custom inflated layout.
 */
package com.evdatec.library_base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatec.library_base.R;

/**
 * 在页面中使用toast
 * Toast是Android中用来显示信息的一种机制，
 * 和Dialog不一样的是，Toast是没有焦点的，而且Toast显示的时间有限,过一段时间就会自动消失。
 */

public class ToastUtil {

    /**
     * The JVM initialises this holder class on the first init() call, giving one lazily created
     * instance without explicit locking.
     */
    private static class GetInstance {
        private static final ToastUtil instance = new ToastUtil();
    }

    public static ToastUtil init() {
        return GetInstance.instance;
    }

    private Toast toast;

    private ToastUtil() {

    }

    /**
     * 创建Toast
     */
    private void createToast(Context context) {
        // Only the first call creates the Toast; later calls reuse the same object, whichever
        // context they pass.
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
    }

    /**
     * 弹出Toast
     * @param context   上下文
     * @param content   显示内容
     */
    public void showMessage(Context context, String content) {
        createToast(context);
        if (toast != null) {
            // A fresh view is inflated on each call and set on the shared Toast before show(), so
            // text, duration and gravity are reapplied every time.
            View mView = LayoutInflater.from(context).inflate(R.layout.view_toast_common, null);
            TextView tvMsg = (TextView) mView.findViewById(R.id.tv_message);
            tvMsg.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(mView);
            toast.show();
        }
    }


    public void showLoadSuccess(Context context) {
        createToast(context);
        if (toast != null) {
            View mView = LayoutInflater.from(context).inflate(R.layout.toast_load_success, null);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(mView);
            toast.show();
        }
    }



}
