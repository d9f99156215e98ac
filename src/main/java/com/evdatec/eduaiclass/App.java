package com.evdatec.eduaiclass;

import android.app.Application;

import com.evdatec.library_base.util.ToastManager;

/**
 * The application: sets up what the screens use before any of them runs.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Toasts are shown through ToastManager, which needs the application and a main-thread
        // handler.
        ToastManager.init(this);
    }
}
