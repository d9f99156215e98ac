// Stand-in for the classroom display that receives a cast (not the real device): a plain
// receiver on 127.0.0.1 speaking the casting SDK's wire format. It takes the client's control
// connection (TCP, one JSON object per line) and keeps the client's name and the touch and key
// events it sends; it reassembles the JPEG frames the client casts over UDP (44-byte header of
// JpgHelper.pack); it can end the session; and it answers UDP capture requests (op 26) with a
// JPEG of its own "screen", packed with the SDK's JpgHelper, as the remote-screen viewer expects.
package stubs.cast;

import com.belnenex.api.utils.BelneNexUtils;
import com.belnenex.api.utils.Consts;
import com.belnenex.camera.JpgHelper;
import com.belnenex.camera.JpgHelperCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Start with {@link #start()}, point the SDK at it with {@link #useForSdk()}, and close it after
 * the test (which also puts the SDK's ports back to their defaults).
 * <p>
 * Frames are reassembled here rather than with the SDK's PacketAssembler: that class keeps its
 * buffer in a static field shared by every instance (the viewer activity uses one in the same
 * process) and only completes frames of three packets or more.
 */
public final class CastReceiver implements Closeable {
    public static final String HOST = "127.0.0.1";
    /** Size of the screen this display shows to capture requests. */
    public static final int SCREEN_WIDTH = 320;
    public static final int SCREEN_HEIGHT = 240;

    private final ServerSocket controlServer;
    private final DatagramSocket udp;
    private final byte[] screenJpeg;
    private final List<byte[]> frames = new CopyOnWriteArrayList<>();
    private final List<JSONObject> touchEvents = new CopyOnWriteArrayList<>();
    private final List<Integer> keyCodes = new CopyOnWriteArrayList<>();
    private final List<String> clientNames = new CopyOnWriteArrayList<>();
    private final AtomicInteger captureRequests = new AtomicInteger();
    private final Map<Long, Partial> partialFrames = new HashMap<>();
    private volatile JSONObject clientInfo;
    private volatile Socket client;
    private volatile boolean clientLeft;
    private volatile boolean closed;
    private long replySequence;

    private CastReceiver() throws IOException {
        InetAddress host = InetAddress.getByName(HOST);
        controlServer = new ServerSocket();
        controlServer.bind(new InetSocketAddress(host, 0));
        udp = new DatagramSocket(new InetSocketAddress(host, 0));
        udp.setReceiveBufferSize(1 << 22);
        screenJpeg = makeScreen();
    }

    /** Binds the control (TCP) and frame (UDP) ports on 127.0.0.1, both free ports. */
    public static CastReceiver start() throws IOException {
        CastReceiver receiver = new CastReceiver();
        receiver.thread("cast-receiver-accept", receiver::acceptLoop);
        receiver.thread("cast-receiver-udp", receiver::udpLoop);
        return receiver;
    }

    /** Makes the SDK (same process) send to this receiver's ports instead of the fixed ones. */
    public CastReceiver useForSdk() {
        BelneNexUtils.controlPort = controlPort();
        BelneNexUtils.udpPort = udpPort();
        return this;
    }

    public String host() {
        return HOST;
    }

    public int controlPort() {
        return controlServer.getLocalPort();
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    /** The clientName of the last reportInfo, or null before any client reported. */
    public String clientName() {
        JSONObject info = clientInfo;
        return info == null ? null : info.optString(Consts.KEY_CLIENT_NAME, null);
    }

    /** Names of every client that reported, in order. */
    public List<String> clientNames() {
        return new ArrayList<>(clientNames);
    }

    /** The whole reportClientInfo object of the last client, or null. */
    public JSONObject clientInfo() {
        return clientInfo;
    }

    public boolean isClientConnected() {
        return client != null;
    }

    /** True once a client said disconnectWithServer. */
    public boolean clientLeft() {
        return clientLeft;
    }

    /** Complete JPEG frames cast to this display, in the order they completed. */
    public List<byte[]> frames() {
        return new ArrayList<>(frames);
    }

    /** Touch events as sent: cmd, action, x, y, width, height. */
    public List<JSONObject> touchEvents() {
        return new ArrayList<>(touchEvents);
    }

    public List<Integer> keyCodes() {
        return new ArrayList<>(keyCodes);
    }

    public int captureRequests() {
        return captureRequests.get();
    }

    /** The JPEG this display answers capture requests with (SCREEN_WIDTH x SCREEN_HEIGHT). */
    public byte[] screenJpeg() {
        return screenJpeg.clone();
    }

    /** Ends the session as a display would: says disconnect and closes the control connection. */
    public void endSession() throws IOException {
        Socket s = client;
        if (s == null) {
            return;
        }
        client = null;
        try {
            send(s, "{\"cmd\":\"" + Consts.KEY_DISCONNECT + "\"}");
        } finally {
            s.close();
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        Socket s = client;
        client = null;
        if (s != null) {
            s.close();
        }
        controlServer.close();
        udp.close();
        BelneNexUtils.controlPort = Consts.MEDIA_STATUS_PORT;
        BelneNexUtils.udpPort = Consts.BROADCAST_PORT;
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                final Socket s = controlServer.accept();
                // A reconnecting client replaces the one before.
                Socket old = client;
                client = s;
                clientLeft = false;
                if (old != null) {
                    old.close();
                }
                synchronized (partialFrames) {
                    partialFrames.clear();
                }
                thread("cast-receiver-control", () -> readControl(s));
            } catch (IOException e) {
                if (!closed) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void readControl(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject message;
                try {
                    message = new JSONObject(line);
                } catch (JSONException e) {
                    continue;
                }
                String cmd = message.optString("cmd");
                if (Consts.CMD_REPORT_INFO.equals(cmd)) {
                    JSONObject info = message.optJSONObject(Consts.KEY_REPORT_CLIENT_INFO);
                    if (info != null) {
                        clientInfo = info;
                        clientNames.add(info.optString(Consts.KEY_CLIENT_NAME));
                    }
                } else if ("touchEvent".equals(cmd)) {
                    touchEvents.add(message);
                } else if ("keyEvent".equals(cmd)) {
                    keyCodes.add(message.optInt("keyCode"));
                } else if (Consts.CMD_DISCON_WITH_SERVER.equals(cmd)) {
                    clientLeft = true;
                }
            }
        } catch (IOException e) {
            // closed by either side
        } finally {
            if (client == s) {
                client = null;
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void udpLoop() {
        byte[] buf = new byte[Consts.PACKET_SIZE + 64];
        while (!closed) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                if (!closed) {
                    e.printStackTrace();
                }
                continue;
            }
            if (packet.getLength() < 4) {
                continue;
            }
            int op = JpgHelper.byteArray2Int(buf, 0);
            if (op == Consts.OP_GET_JPG_PACKET) {
                captureRequests.incrementAndGet();
                sendScreen(packet.getSocketAddress());
            } else if (op == Consts.OP_SEND_JPG_PACKET && packet.getLength() >= 44) {
                onFramePacket(buf, packet.getLength());
            }
        }
    }

    /** Header (big-endian): 0 op, 4 mtu, 8 sequence, 16 total length, 20 index, 24 last index,
     * 28 timestamp, 36 payload length, 40 rotation; payload from 44, 1400 bytes per index. */
    private void onFramePacket(byte[] buf, int length) {
        long sequence = JpgHelper.byteArray2long(buf, 8);
        int total = JpgHelper.byteArray2Int(buf, 16);
        int index = JpgHelper.byteArray2Int(buf, 20);
        int last = JpgHelper.byteArray2Int(buf, 24);
        int payload = JpgHelper.byteArray2Int(buf, 36);
        int offset = index * Consts.PACKET_JPG_SIZE;
        if (total <= 0 || index < 0 || index > last || payload < 0 || payload > length - 44
                || offset + payload > total) {
            return;
        }
        synchronized (partialFrames) {
            Partial frame = partialFrames.get(sequence);
            if (frame == null || frame.data.length != total || frame.last != last) {
                frame = new Partial(total, last);
                partialFrames.put(sequence, frame);
            }
            System.arraycopy(buf, 44, frame.data, offset, payload);
            frame.received.set(index);
            if (frame.received.cardinality() == last + 1) {
                frames.add(frame.data);
                partialFrames.keySet().removeIf(s -> s <= sequence);
            }
        }
    }

    private void sendScreen(final SocketAddress to) {
        JpgHelper helper = new JpgHelper();
        helper.setJpgHelperCallback(new JpgHelperCallback() {
            @Override
            public void sendPacket(byte[] packet) {
                int length = 44 + JpgHelper.byteArray2Int(packet, 36);
                try {
                    udp.send(new DatagramPacket(packet, length, to));
                } catch (IOException e) {
                    if (!closed) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void decodeJpg(int rotation, byte[] jpg, boolean canDecode, String deviceId) {
            }
        });
        helper.pack(Consts.PACKET_SIZE, System.currentTimeMillis(), replySequence++, 0,
                new byte[Consts.PACKET_SIZE], screenJpeg);
    }

    private static void send(Socket s, String line) throws IOException {
        OutputStream out = s.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** A gradient with fixed noise: a JPEG of several packets, as a real screen would give. */
    private static byte[] makeScreen() throws IOException {
        BufferedImage image = new BufferedImage(SCREEN_WIDTH, SCREEN_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(42);
        for (int y = 0; y < SCREEN_HEIGHT; y++) {
            for (int x = 0; x < SCREEN_WIDTH; x++) {
                int r = x * 255 / SCREEN_WIDTH;
                int g = y * 255 / SCREEN_HEIGHT;
                int b = 128 + random.nextInt(64);
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(image, "jpg", out)) {
            throw new IOException("no JPEG writer");
        }
        return out.toByteArray();
    }

    private void thread(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        t.start();
    }

    private static final class Partial {
        final byte[] data;
        final int last;
        final BitSet received = new BitSet();

        Partial(int total, int last) {
            this.data = new byte[total];
            this.last = last;
        }
    }
}
