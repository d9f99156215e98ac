/*
 * Lets any thread show a short toast by posting to a Handler created in init(). init() must run
 * first, on a thread with a Looper, normally the main thread. Every show method ends in the shared
 * ToastUtil.showMessage.
 */
package com.evdatec.library_base.util;

import android.app.Application;
import android.os.Handler;

public class ToastManager {

    private static Application context;
    private static Handler handler;

    public static void init(Application application) {
        context = application;
        handler = new Handler();
    }

    public static void showShort(int txtResource) {
        showShort(context.getString(txtResource));
    }

    public static void showShort(final String txt) {
        handler.post(() -> {
            ToastUtil.init().showMessage(context,txt);
        });
    }

    public static void showErrorShort(int resId, int notHint) {
        showMiddleShort(context.getResources().getString(resId), notHint);
    }

    public static void showMiddleShort(final String txt, final int notHint) {
        handler.post(() -> {
            ToastUtil.init().showMessage(context,txt);
        });
    }
}
