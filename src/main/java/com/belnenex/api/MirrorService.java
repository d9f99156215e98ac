/*
 * Runs as the foreground service that holds screen-capture permission. It is started with the
 * permission result and a return intent, shows an ongoing notification and passes the result on to
 * the shared ScreenManager, which builds the MediaProjection. ScreenManager stops it when casting
 * stops or the projection ends.
 */
package com.belnenex.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.belnenex.lib.R;

/**
 * Foreground service of type mediaProjection, which Android 10 and later require before a
 * MediaProjection is handed out. It runs while casting permission is held; its notification
 * opens the screen given to IScreen.setScreenMirrorData as returnIntent.
 */
public class MirrorService extends Service {
    static final String EXTRA_RESULT_CODE = "com.belnenex.extra.RESULT_CODE";
    static final String EXTRA_DATA = "com.belnenex.extra.DATA";
    static final String EXTRA_RETURN_INTENT = "com.belnenex.extra.RETURN_INTENT";
    private static final String CHANNEL_ID = "belnenex_mirror";
    /**
     * The ID is fixed, so each new start replaces the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without the start intent there is no permission result to pass on, so the service stops
        // at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Notification notification = notification((Intent) intent.getParcelableExtra(EXTRA_RETURN_INTENT));
        // startForeground runs before onCaptureAllowed because getMediaProjection needs this
        // service already in the foreground. From API 29 the mediaProjection type must be given
        // here.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // init with the service's context resolves to the same application context, so this
        // reaches the ScreenManager that asked for permission rather than a new one.
        BelneNexAPI.init(this).screenManager().onCaptureAllowed(intent.getIntExtra(EXTRA_RESULT_CODE, 0),
                (Intent) intent.getParcelableExtra(EXTRA_DATA));
        return START_NOT_STICKY;
    }

    private Notification notification(Intent returnIntent) {
        String title = getString(R.string.belnenex_mirror_running);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel that already exists is allowed and still leaves a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.belnenex_ic_open).setContentTitle(title).setOngoing(true);
        if (returnIntent != null) {
            // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require every
            // PendingIntent to state its mutability.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, returnIntent, flags));
        }
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
