/*
 * Displays image frames received over UDP from serverIp: it sends capture requests through a
 * socket, feeds received datagrams to a PacketAssembler, copies each frame reported decodable into
 * a queue, decodes it to a Bitmap on a second thread and shows it via the main-thread Handler.
 * Touches, the home and back buttons and the volume keys go out through the api's event object.
 * onStart launches the receive and decode threads, which run until onStop sets the shared stopped
 * flag; the socket lives until onDestroy. Capture requests go out about every 100 ms, first from
 * the receive loop and, once data arrives, from handler message 2.
 */
package com.belnenex.lib;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.StrictMode;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnenex.api.BelneNexAPI;
import com.belnenex.api.utils.BelneNexUtils;
import com.belnenex.api.utils.Consts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class TVMirrorActivity extends Activity implements View.OnClickListener {
    private static TVMirrorActivity instance;
    private String serverIp;
    private BelneNexAPI api;
    private RelativeLayout layout;
    private ImageView imageView;
    private ImageButton outButton;
    private LinearLayout toolsLayout;
    private DatagramSocket socket;
    private PacketAssembler assembler = new PacketAssembler();
    private Bitmap currentBitmap;
    private Thread receiveThread;
    private Thread decodeThread;
    /**
     * Volatile so both worker threads see a stop set from the main thread; one flag ends both
     * loops.
     */
    private volatile boolean stopped;
    /**
     * Holds at most two frames, but the callback clears it before each offer, so the decoder
     * normally finds only the newest.
     */
    private BlockingQueue<ByteArrayOutputStream> frameQueue;
    private int navBarHeight;
    private long lastCaptureTime;
    /**
     * Built while the activity is constructed on the main thread, so both messages run there:
     * message 0 shows the bitmap the decode thread stored in currentBitmap, and message 2 sends a
     * request through the socket.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // decoded frame ready
                    if (imageView != null && currentBitmap != null) {
                        imageView.setImageBitmap(currentBitmap);
                    }
                    break;
                case 2: // request the next screen capture
                    if (socket != null) {
                        BelneNexUtils.getScreenCap(socket, serverIp);
                        lastCaptureTime = System.currentTimeMillis();
                        // Message 2 reposts itself every 100 ms while the socket exists, so
                        // requests keep going until stopStreaming removes it.
                        sendMessageDelayed(obtainMessage(2), 100);
                    }
                    break;
            }
        }
    };

    private void initViews() {
        this.imageView = (ImageView) this.findViewById(R.id.belnenex_iv_tv_mirror);
        this.layout = (RelativeLayout) this.findViewById(R.id.belnenex_rl_tv_mirror);
        this.outButton = (ImageButton) this.findViewById(R.id.belnenex_ib_tv_mirror_out);
        this.toolsLayout = (LinearLayout) this.findViewById(R.id.belnenex_ll_tv_mirror_tools);
        this.outButton.setOnClickListener(this);
        this.findViewById(R.id.belnenex_ib_tv_mirror_in).setOnClickListener(this);
        this.findViewById(R.id.belnenex_ib_tv_mirror_close).setOnClickListener(this);
        this.findViewById(R.id.belnenex_ib_tv_mirror_home).setOnClickListener(this);
        this.findViewById(R.id.belnenex_ib_tv_mirror_back).setOnClickListener(this);
        this.findViewById(R.id.belnenex_ib_tv_mirror_tag).setVisibility(View.GONE);
        this.findViewById(R.id.belnenex_ib_tv_mirror_tagback).setVisibility(View.GONE);
    }

    public static void hideSystemUi(Window window) {
        // Hides the navigation bar now, and the listener reapplies a flag set chosen by API level
        // each time the system UI visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                int uiFlags = Build.VERSION.SDK_INT >= 19 ? 5894 : 1799;
                window.getDecorView().setSystemUiVisibility(uiFlags);
            }
        });
    }

    /**
     * True only when the device reports neither a permanent menu key nor a back key; onCreate
     * reads the navigation bar height only in that case.
     */
    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasKey;
    }

    private int getNavBarHeight(Context context) {
        if (context.getResources().getIdentifier("config_showNavigationBar", "bool", "android") != 0) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static TVMirrorActivity getInstance() {
        return instance;
    }

    private void setupFrameCallback() {
        frameQueue = new ArrayBlockingQueue<ByteArrayOutputStream>(2);
        assembler.setCallback(new FrameCallback() {
            @Override
            public void onFrame(int rotation, ByteArrayOutputStream frame, boolean canDecode, String deviceId) {
                if (canDecode) {
                    // Copied because the assembler resets its shared buffer as soon as onFrame
                    // returns.
                    ByteArrayOutputStream copy = new ByteArrayOutputStream(frame.size());
                    try {
                        frame.writeTo(copy);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Clearing first drops any frame not yet taken, so the decoder skips stale
                    // frames instead of falling behind.
                    frameQueue.clear();
                    frameQueue.offer(copy);
                }
            }
        });
    }

    private void setupTouch() {
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = wm.getDefaultDisplay().getWidth();
                int screenHeight = wm.getDefaultDisplay().getHeight();
                // The width passed is the display width plus navBarHeight, which is 0 unless
                // onCreate found no hardware keys; it is read at touch time, after onCreate has
                // set it.
                api.event().sendTouchEvent(event, screenWidth + navBarHeight, screenHeight);
                return true;
            }
        });
    }

    private void startDecodeThread() {
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.myTid(), Process.THREAD_PRIORITY_URGENT_DISPLAY);
                while (!stopped) {
                    try {
                        // take blocks until a frame arrives; the interrupt from stopDecodeThread
                        // ends the wait with an exception that the catch swallows, and the loop
                        // then sees stopped and exits.
                        ByteArrayOutputStream frame = frameQueue.take();
                        byte[] data = frame.toByteArray();
                        // decodeByteArray returns null for data it cannot decode, and message 0
                        // then leaves the shown image unchanged because it skips a null bitmap.
                        currentBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        decodeThread.start();
    }

    private void startReceiveThread() {
        if (socket == null) {
            try {
                // The socket is made once and reused across stop and start; only onDestroy closes
                // it.
                socket = new DatagramSocket();
                // The 100 ms timeout makes receive return regularly, so the loop can check stopped
                // and resend requests even when no data comes; each timeout arrives as an
                // IOException that the catch prints.
                socket.setSoTimeout(100);
                socket.setReceiveBufferSize(socket.getReceiveBufferSize() * 2);
                BelneNexUtils.getScreenCap(socket, serverIp);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.myTid(), Process.THREAD_PRIORITY_URGENT_DISPLAY);
                // If socket creation failed the thread ends at once and nothing is shown.
                if (socket == null) return;
                boolean requestPending = false;
                // Reused for every datagram; onPacket copies the payload out before the next
                // receive overwrites it.
                byte[] buf = new byte[Consts.PACKET_SIZE];
                while (!stopped) {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    // Until the handler takes over, the loop itself sends a request when 100 ms
                    // have passed since the last one or none has been sent yet.
                    if (System.currentTimeMillis() - lastCaptureTime >= 100 || lastCaptureTime == 0) {
                        if (!requestPending) {
                            BelneNexUtils.getScreenCap(socket, serverIp);
                            lastCaptureTime = System.currentTimeMillis();
                        }
                    }
                    try {
                        socket.receive(packet);
                        int packetVersion = PacketAssembler.byteArray2Int(buf, 0);
                        if (packetVersion == 1) {
                            assembler.onPacket(null, buf);
                        }
                        // After the first received datagram, pacing moves to handler message 2;
                        // requestPending stays true for the rest of this thread, so the loop sends
                        // no more requests itself.
                        if (!requestPending && !handler.hasMessages(2)) {
                            handler.sendEmptyMessage(2);
                            requestPending = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        receiveThread.start();
    }

    private void startStreaming() {
        stopped = false;
        startReceiveThread();
        startDecodeThread();
    }

    private void stopDecodeThread() {
        if (decodeThread != null) {
            stopped = true;
            decodeThread.interrupt();
        }
    }

    private void stopReceiveThread() {
        if (receiveThread != null) {
            stopped = true;
            receiveThread.interrupt();
        }
    }

    private void stopStreaming() {
        // Setting stopped and removing message 2 ends the main-thread requests before the workers
        // are interrupted.
        stopped = true;
        handler.removeMessages(2);
        stopReceiveThread();
        stopDecodeThread();
    }

    public void slideTools(boolean visible) {
        if (visible) {
            outButton.setVisibility(View.GONE);
            // Slides the panel in from its own measured width to 0; hiding runs the reverse and
            // shows the out button again after 250 ms, when that animation ends.
            ObjectAnimator.ofFloat(toolsLayout, "translationX", new float[] {
                toolsLayout.getMeasuredWidth(), 0.0f
            }).setDuration(250).start();
        } else {
            ObjectAnimator.ofFloat(toolsLayout, "translationX", new float[] {
                0.0f, toolsLayout.getMeasuredWidth()
            }).setDuration(250).start();
            outButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    outButton.setVisibility(View.VISIBLE);
                }
            }, 250);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.belnenex_ib_tv_mirror_out) {
            slideTools(true);
        } else if (id == R.id.belnenex_ib_tv_mirror_in) {
            slideTools(false);
        } else if (id == R.id.belnenex_ib_tv_mirror_close) {
            finish();
        } else if (id == R.id.belnenex_ib_tv_mirror_home) {
            api.event().sendKeyEvent(KeyEvent.KEYCODE_HOME);
        } else if (id == R.id.belnenex_ib_tv_mirror_back) {
            api.event().sendKeyEvent(KeyEvent.KEYCODE_BACK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        this.api = BelneNexAPI.init(this);
        this.setContentView(R.layout.belnenex_activity_tv_mirror);
        this.serverIp = this.getIntent().getStringExtra("com.ecloud.belnenex.lib.extra.IP_ADDRESS");
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts StrictMode's main-thread checks; handler message 2 calls
            // getScreenCap with the socket on that thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        this.initViews();
        this.setupFrameCallback();
        this.setupTouch();
        hideSystemUi(this.getWindow());
        this.navBarHeight = hasNoHardwareKeys(this.getApplicationContext())
                ? this.getNavBarHeight(this.getApplicationContext()) : 0;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            this.api.event().sendKeyEvent(keyCode);
        }
        // Volume keys are forwarded and still passed to super, so the default handling also runs.
        return super.onKeyDown(keyCode, event);
    }

    protected void onStart() {
        super.onStart();
        // Stopping first removes queued capture messages left from an earlier start.
        stopStreaming();
        startStreaming();
    }

    protected void onStop() {
        super.onStop();
        stopStreaming();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.close();
        }
        // Cleared only if it still points to this activity, so an older instance's destroy cannot
        // clear a newer one that onCreate registered.
        if (instance == this) {
            instance = null;
        }
    }
}
