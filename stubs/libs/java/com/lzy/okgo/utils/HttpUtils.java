// Stand-in for OkGo (com.lzy.okgo; not served by any registry): main-thread helper. Runs the
// task at once when called on the main thread, otherwise posts it to the main looper.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public final class HttpUtils {
    private HttpUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
