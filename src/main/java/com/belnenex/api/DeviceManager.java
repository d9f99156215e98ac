/*
 * Holds at most one control connection to a display and sends everything to it through one queue.
 * connectDevice opens the socket on its own thread. It puts the new Connection into the shared
 * volatile field under the object lock, queues the reportInfo greeting and then starts the
 * Connection's reader thread; results reach the caller on the main thread. send and leave pass
 * their writes to the single writer thread, so messages go out in call order. The reader thread
 * ends the session when the display says so or the socket fails, and tells the SessionListener
 * unless the client itself closed the connection.
 */
package com.belnenex.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belnenex.api.bean.Device;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.utils.BelneNexException;
import com.belnenex.api.utils.BelneNexUtils;
import com.belnenex.api.utils.Consts;
import com.belnenex.api.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The control connection to the display: TCP to BelneNexUtils.controlPort, one JSON object per
 * line (UTF-8) each way. The constants name commands and keys but no key for the command itself,
 * so every message carries it under "cmd".
 * <ul>
 * <li>client, on connecting: {"cmd":"reportInfo","reportClientInfo":{"clientName","clientIP",
 * "isTouchable","versionCode","versionName","clientType"}}</li>
 * <li>client, on leaving: {"cmd":"disconnectWithServer"}, then it closes the socket</li>
 * <li>display, ending the session: {"cmd":"disconnect"} or simply closing the socket</li>
 * </ul>
 * Remote input (EventManager) travels on the same connection.
 */
final class DeviceManager implements IDevice {
    private static final String TAG = "belnenex";
    /**
     * Key of the command name in every message both ways; EventManager also builds its messages
     * through command(), so they use this key too.
     */
    static final String KEY_CMD = "cmd";

    /**
     * Told when the display ends the session or the connection drops, never when the client
     * leaves by itself.
     */
    interface SessionListener {
        void onSessionEnded();
    }

    private final Context context;
    /**
     * Success and error results are posted here, so ConnectDeviceCallback runs on the main thread
     * whichever thread did the connecting.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One writer thread keeps messages in order and off the caller's thread.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "belnenex-send");
            t.setDaemon(true);
            return t;
        }
    });
    private String clientName = Build.MODEL;
    /**
     * Null when no display is connected. It is volatile because send, isDeviceConnect and the
     * reader thread read it without the lock. It is set only inside leave or the synchronized
     * block of connectDevice, apart from the reader clearing it when a session ends.
     */
    private volatile Connection connection;
    /**
     * Set by BelneNexAPI when it builds this object, and called on the reader thread, not the main
     * thread.
     */
    private SessionListener sessionListener;

    DeviceManager(Context context) {
        this.context = context;
    }

    void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    @Override
    public void setClientName(String name) {
        this.clientName = name;
    }

    @Override
    public boolean isDeviceConnect() {
        return connection != null;
    }

    /**
     * The IP of the connected display, or null.
     */
    String connectedIp() {
        Connection c = connection;
        return c == null ? null : c.device.getIp();
    }

    @Override
    public void connectDevice(final String ip, final String name, final ConnectDeviceCallback callback) {
        if (TextUtils.isEmpty(ip)) {
            deliverError(callback, new BelneNexException(Constants.CODE_PARAMS_INVALID, "no device ip"));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Drops any earlier connection before dialing, so the old display is closed even
                // if the new connect then fails.
                leave(false);
                Socket socket = new Socket();
                try {
                    // Blocks for up to CONNECTION_TIMEOUT. A timeout ends in the
                    // SocketTimeoutException branch with CODE_TIMEOUT; any other failure, such as
                    // a refused connection or an unresolved host, ends in the general branch.
                    socket.connect(new InetSocketAddress(ip, BelneNexUtils.controlPort), Constants.CONNECTION_TIMEOUT);
                    // Built before the connection is published, so a failure here only closes this
                    // socket and never leaves a half-set-up connection in the field.
                    JSONObject hello = reportInfo(socket);
                    final Connection c = new Connection(socket, new Device(ip, name));
                    // A second leave under the lock closes any connection that another
                    // connectDevice call published while this one was dialing, so only one stays
                    // open.
                    synchronized (DeviceManager.this) {
                        leave(false);
                        connection = c;
                    }
                    // Queued only after connection is set, because send drops any message while
                    // the field is null.
                    send(hello);
                    // The reader starts after the connection is published, so its later check of
                    // connection == this can match.
                    c.start();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(c.device);
                            }
                        }
                    });
                } catch (SocketTimeoutException e) {
                    closeQuietly(socket);
                    deliverError(callback, new BelneNexException(Constants.CODE_TIMEOUT, "no answer from " + ip));
                } catch (Exception e) {
                    closeQuietly(socket);
                    deliverError(callback, new BelneNexException(e));
                }
            }
        }, "belnenex-connect").start();
    }

    /**
     * Sends one message to the connected display; dropped when there is none.
     */
    void send(final JSONObject message) {
        // Reads the field once, so the write goes to the connection that was current at call time,
        // even if a later connect or leave replaces it first. A write to an already closed socket
        // then fails inside write and is only logged.
        final Connection c = connection;
        if (c == null) {
            Log.d(TAG, "not connected, dropped " + message);
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                c.write(message);
            }
        });
    }

    /**
     * Leaves the display. tellDisplay sends disconnectWithServer first; a connection being
     * replaced is just closed.
     */
    synchronized void leave(boolean tellDisplay) {
        final Connection c = connection;
        if (c == null) {
            return;
        }
        // Cleared first, so send drops new messages at once while the old socket is still being
        // closed.
        connection = null;
        // Set before the socket is closed, so the reader thread, which sees the close as an
        // IOException or end of stream, stays quiet and does not report a session end.
        c.closedByClient = true;
        if (tellDisplay) {
            final JSONObject bye = command(Consts.CMD_DISCON_WITH_SERVER);
            // The goodbye goes through the writer queue behind any messages already queued, and
            // the socket is closed only after the goodbye is written; closing it directly here
            // could cut it off.
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    c.write(bye);
                    closeQuietly(c.socket);
                }
            });
        } else {
            closeQuietly(c.socket);
        }
    }

    static JSONObject command(String cmd) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CMD, cmd);
        } catch (JSONException e) {
            // JSONObject.put with a non-null key and a String value does not throw, so this branch
            // is not reached; the wrapper lets callers use command without a try block.
            throw new IllegalStateException(e);
        }
        return json;
    }

    private JSONObject reportInfo(Socket socket) throws JSONException {
        JSONObject info = new JSONObject();
        info.put(Consts.KEY_CLIENT_NAME, clientName);
        // The local end of the connected socket, so the IP reported is the one on the interface
        // that reaches the display.
        info.put(Consts.KEY_CLIENT_IP, socket.getLocalAddress().getHostAddress());
        // This client takes no input from the display.
        info.put(Consts.KEY_CLIENT_IS_TOUCHABLE, false);
        // If the package lookup fails, the two version keys are left out and the greeting is still
        // sent.
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put(Consts.KEY_CLIENT_VERSION_CODE, pkg.versionCode);
            info.put(Consts.KEY_CLIENT_VERSIONNAME, pkg.versionName);
        } catch (Exception e) {
            Log.w(TAG, "no package info: " + e);
        }
        info.put(Consts.KEY_CLIENT_OS_TYPE, Consts.OS_ANDROID);
        JSONObject json = command(Consts.CMD_REPORT_INFO);
        json.put(Consts.KEY_REPORT_CLIENT_INFO, info);
        return json;
    }

    private void deliverError(final ConnectDeviceCallback callback, final BelneNexException error) {
        // Posted to the main thread like success; with a null callback the error is dropped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * One open control connection and the thread reading the display's messages.
     */
    private final class Connection extends Thread {
        final Socket socket;
        final Device device;
        volatile boolean closedByClient;

        Connection(Socket socket, Device device) {
            super("belnenex-control");
            this.socket = socket;
            this.device = device;
        }

        void write(JSONObject message) {
            try {
                OutputStream out = socket.getOutputStream();
                // The trailing newline ends the message, matching the one-object-per-line framing
                // the reader below also uses.
                out.write((message.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // The reader sees the broken connection and ends the session.
                Log.w(TAG, "send failed: " + e);
                closeQuietly(socket);
            }
        }

        @Override
        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                // readLine returns null when the display closes its side, which ends the loop just
                // like a disconnect command.
                while ((line = in.readLine()) != null) {
                    String cmd;
                    try {
                        // A valid JSON line without cmd gives an empty string and is only logged
                        // below.
                        cmd = new JSONObject(line).optString(KEY_CMD);
                    } catch (JSONException e) {
                        Log.w(TAG, "display sent no JSON: " + line);
                        continue;
                    }
                    // Either of these two command names ends the session; any other message is
                    // only logged.
                    if (Consts.KEY_DISCONNECT.equals(cmd) || Consts.CMD_DISCON_WITH_SERVER.equals(cmd)) {
                        break;
                    }
                    Log.d(TAG, "display: " + line);
                }
            } catch (IOException e) {
                // When the client closed the socket itself, this IOException is expected and not
                // logged.
                if (!closedByClient) {
                    Log.w(TAG, "control connection lost: " + e);
                }
            }
            closeQuietly(socket);
            // A connection closed through leave ends silently: the listener hears only of ends the
            // client did not cause.
            if (closedByClient) {
                return;
            }
            // Clears the field only if no newer connection has replaced this one, so an old reader
            // that ends late cannot drop the current connection.
            if (connection == this) {
                connection = null;
            }
            if (sessionListener != null) {
                sessionListener.onSessionEnded();
            }
        }
    }
}
