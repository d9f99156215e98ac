/*
 * Drives casting on the main thread. startScreenMirror either asks for capture permission or calls
 * startSending, which starts a FrameSender for the display's IP and a drawWindow loop that offers
 * a window snapshot each interval. setScreenMirrorData records the permission and starts
 * MirrorService, which calls onCaptureAllowed to build the projection; from the first image,
 * onImage sets projectionFrames and the loop stops offering window frames. Teardown varies:
 * stopScreenMirror releases everything, a session end stops only sending, and the projection's
 * onStop releases only the projection.
 */
package com.belnenex.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.belnenex.api.utils.Consts;
import com.belnenex.mirror.PenOverlay;

import java.lang.ref.WeakReference;

/**
 * Screen casting. Frames come from a MediaProjection (VirtualDisplay into an ImageReader) once
 * MirrorService holds one in the foreground, as Android 10 and later require. Until the first
 * projection frame, and wherever no projection can be had, the casting activity's window is
 * drawn into a bitmap instead. FrameSender sends them to the connected display.
 * <p>
 * Permission given once is kept when the display ends the session, so a later
 * startScreenMirror casts again without asking; stopScreenMirror gives it up.
 * All methods run on the main thread.
 */
final class ScreenManager implements IScreen, DeviceManager.SessionListener {
    private static final String TAG = "belnenex";
    /**
     * Sent only within this app's package, when casting ends or cannot start because no display is
     * connected.
     */
    static final String ACTION_MIRROR_DISCONNECTED = "com.belnenex.action.mirror.disconnected";
    /**
     * Frames are scaled down to at most 1280 pixels on their longer side (720p).
     */
    private static final int MAX_FRAME_SIDE = 1280;

    private final Context context;
    private final DeviceManager device;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Whether capture permission is held; stopScreenMirror and the projection's onStop clear it.
     */
    private boolean granted;
    private boolean showPen;
    /**
     * Weak, so a finished activity can be collected while casting goes on; drawWindow skips it
     * once it is gone or finishing.
     */
    private WeakReference<Activity> window = new WeakReference<Activity>(null);
    /**
     * Volatile because onImage reads it on the capture thread; null whenever nothing is being
     * cast.
     */
    private volatile FrameSender sender;
    private PenOverlay pen;
    private MediaProjection projection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;
    private HandlerThread captureThread;
    /**
     * Set on the capture thread by the first projection image and cleared by releaseProjection, so
     * window drawing takes over again if the projection goes away.
     */
    private volatile boolean projectionFrames;

    /**
     * Reposts itself each interval while a sender exists and stops once stopSending has cleared
     * the sender. It keeps running while projection frames arrive, so it can take over if they
     * stop.
     */
    private final Runnable drawWindow = new Runnable() {
        @Override
        public void run() {
            FrameSender s = sender;
            if (s == null) {
                return;
            }
            Activity activity = window.get();
            if (!projectionFrames && activity != null && !activity.isFinishing()) {
                Bitmap frame = draw(activity.getWindow().getDecorView());
                if (frame != null) {
                    s.offer(frame);
                }
            }
            mainHandler.postDelayed(this, FrameSender.FRAME_INTERVAL_MS);
        }
    };

    ScreenManager(Context context, DeviceManager device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public void startScreenMirror(Activity activity, boolean showPen) {
        this.showPen = showPen;
        // With permission still held from before, no dialog is shown.
        if (granted) {
            startSending(activity);
            return;
        }
        MediaProjectionManager manager =
                (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The result comes back through the activity's onActivityResult, which has to pass it on
        // to setScreenMirrorData.
        activity.startActivityForResult(manager.createScreenCaptureIntent(), Consts.REQUEST_MEDIA_PROJECTION);
    }

    @Override
    public void setScreenMirrorData(Activity activity, int requestCode, int resultCode, Intent data, Intent returnIntent) {
        if (requestCode != Consts.REQUEST_MEDIA_PROJECTION || resultCode != Activity.RESULT_OK) {
            return;
        }
        granted = true;
        // Window frames start at once; projection frames follow only after MirrorService reaches
        // the foreground and calls onCaptureAllowed.
        startSending(activity);
        Intent service = new Intent(context, MirrorService.class)
                .putExtra(MirrorService.EXTRA_RESULT_CODE, resultCode)
                .putExtra(MirrorService.EXTRA_DATA, data)
                .putExtra(MirrorService.EXTRA_RETURN_INTENT, returnIntent);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    @Override
    public void stopScreenMirror(Activity activity) {
        // Sending stops first so no new frame is queued. granted is cleared before the projection
        // is released, so a late onCaptureAllowed does nothing.
        stopSending();
        granted = false;
        releaseProjection();
        context.stopService(new Intent(context, MirrorService.class));
        // The display is told before the socket closes, and closedByClient keeps this end from
        // coming back through onSessionEnded.
        device.leave(true);
    }

    /**
     * The display ended the session or the connection dropped.
     */
    @Override
    public void onSessionEnded() {
        // Called on the connection's reader thread, so the teardown is posted to the main thread,
        // where this class's state is changed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stopSending();
                broadcastDisconnected();
            }
        });
    }

    /**
     * Called by MirrorService once it runs in the foreground.
     */
    void onCaptureAllowed(int resultCode, Intent data) {
        // Nothing to do if casting was stopped before the service got here, or if a projection
        // from an earlier start of the service already exists.
        if (!granted || projection != null) {
            return;
        }
        MediaProjectionManager manager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            final MediaProjection p = manager.getMediaProjection(resultCode, data);
            if (p == null) {
                Log.w(TAG, "no media projection, casting the app window");
                return;
            }
            projection = p;
            p.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    // Stopped by the system or the user; later frames come from the window.
                    if (projection == p) {
                        // Reached only for the current projection: releaseProjection clears the
                        // field before calling stop, so the onStop caused by its own stop finds a
                        // different value and does nothing.
                        granted = false;
                        releaseProjection();
                        context.stopService(new Intent(context, MirrorService.class));
                    }
                }
            }, mainHandler);
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
            // For a 1080x2400 screen the scale is 1280/2400, about 0.533, giving a 576x1280
            // capture; screens no larger than 1280 keep scale 1.
            float scale = Math.min(1f, MAX_FRAME_SIDE / (float) Math.max(metrics.widthPixels, metrics.heightPixels));
            int width = Math.round(metrics.widthPixels * scale);
            int height = Math.round(metrics.heightPixels * scale);
            captureThread = new HandlerThread("belnenex-capture");
            captureThread.start();
            // Two buffers are enough because onImage takes only the latest image and closes it
            // before returning.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    onImage(reader);
                }
            }, new Handler(captureThread.getLooper()));
            // The AUTO_MIRROR flag makes this display show a copy of the main screen in the
            // reader's surface.
            virtualDisplay = p.createVirtualDisplay("belnenex-mirror", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        } catch (RuntimeException e) {
            Log.w(TAG, "screen capture unavailable, casting the app window: " + e);
            // Releases whatever was built before the failure, including the thread and the reader,
            // so the window fallback goes on alone.
            releaseProjection();
        }
    }

    private void onImage(ImageReader reader) {
        // Skips older queued images, so the sender only ever gets the newest one.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            FrameSender s = sender;
            if (s == null) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            // Rows may be padded beyond the image width.
            Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(),
                    Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(plane.getBuffer());
            Bitmap frame = padded;
            // Example: width 576 with a pixel stride of 4 and a row stride of 2560 bytes gives a
            // 640-pixel-wide bitmap, which is cropped here to 576.
            if (padded.getWidth() != image.getWidth()) {
                frame = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
                padded.recycle();
            }
            projectionFrames = true;
            s.offer(frame);
        } finally {
            // Closing returns the buffer to the reader; with only two buffers, an image left open
            // would hold back new ones.
            image.close();
        }
    }

    private void startSending(Activity activity) {
        String ip = device.connectedIp();
        if (ip == null) {
            // No display to cast to: the mirror ends at once.
            broadcastDisconnected();
            return;
        }
        window = new WeakReference<Activity>(activity);
        if (sender != null && !ip.equals(sender.ip)) {
            // Connected to another display since: cast there instead.
            sender.finish();
            sender = null;
        }
        if (sender == null) {
            sender = new FrameSender(ip);
            sender.start();
            // Removing first keeps a second drawWindow loop from starting while one is still
            // queued.
            mainHandler.removeCallbacks(drawWindow);
            mainHandler.post(drawWindow);
        }
        // From API 23 the pen needs overlay permission; without it, casting goes on without the
        // pen.
        if (showPen && pen == null && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context))) {
            pen = new PenOverlay(context);
        }
    }

    private void stopSending() {
        mainHandler.removeCallbacks(drawWindow);
        if (sender != null) {
            sender.finish();
            sender = null;
        }
        if (pen != null) {
            pen.removeViews();
            pen = null;
        }
    }

    private void releaseProjection() {
        projectionFrames = false;
        // The virtual display is released before its reader is closed, so nothing draws into a
        // closed surface.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            final ImageReader reader = imageReader;
            imageReader = null;
            // Closed on the capture thread, so no frame is being copied from it at the time.
            new Handler(captureThread.getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    reader.close();
                }
            });
        }
        if (captureThread != null) {
            // quitSafely still runs the close posted above before the looper ends.
            captureThread.quitSafely();
            captureThread = null;
        }
        if (projection != null) {
            MediaProjection p = projection;
            // Cleared before stop for the onStop check in onCaptureAllowed.
            projection = null;
            p.stop();
        }
    }

    private void broadcastDisconnected() {
        context.sendBroadcast(new Intent(ACTION_MIRROR_DISCONNECTED).setPackage(context.getPackageName()));
    }

    /**
     * The view as it is on screen, scaled to at most MAX_FRAME_SIDE; null before it is laid out.
     */
    private static Bitmap draw(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout the size is zero, which createBitmap would reject.
        if (width <= 0 || height <= 0) {
            return null;
        }
        float scale = Math.min(1f, MAX_FRAME_SIDE / (float) Math.max(width, height));
        // Example: a 1080x2340 view gives a scale of about 0.547 and a 591x1280 bitmap; max(1,
        // ...) keeps a very thin view from rounding to zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the view draw at its own size into the smaller bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
