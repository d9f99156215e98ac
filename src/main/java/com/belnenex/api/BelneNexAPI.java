package com.belnenex.api;

import android.content.Context;

/**
 * Entry point of the casting SDK: the display connection, screen casting and remote input.
 * One instance per application; init may be called from any activity.
 */
public final class BelneNexAPI {
    private static BelneNexAPI instance;

    private final Context context;
    private final DeviceManager device;
    private final ScreenManager screen;
    private final EventManager event;

    private BelneNexAPI(Context context) {
        this.context = context;
        this.device = new DeviceManager(context);
        this.screen = new ScreenManager(context, device);
        this.event = new EventManager(device);
        device.setSessionListener(screen);
    }

    public static synchronized BelneNexAPI init(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new BelneNexAPI(app);
        }
        return instance;
    }

    public IDevice device() {
        return device;
    }

    public IScreen screen() {
        return screen;
    }

    public IEvent event() {
        return event;
    }

    ScreenManager screenManager() {
        return screen;
    }
}
