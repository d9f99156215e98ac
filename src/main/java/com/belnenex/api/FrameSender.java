package com.belnenex.api;

import android.graphics.Bitmap;
import android.util.Log;

import com.belnenex.api.utils.BelneNexUtils;
import com.belnenex.api.utils.Consts;
import com.belnenex.camera.JpgHelper;
import com.belnenex.camera.JpgHelperCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends the newest captured frame to the display, at most one every FRAME_INTERVAL_MS: JPEG
 * (quality 85, as ImageCompressor writes its caches) split by JpgHelper.pack into packets whose
 * first int is 1, Consts.OP_SEND_JPG_PACKET, to BelneNexUtils.udpPort. The header's last field
 * (offset 40) carries the rotation, which is how PacketAssembler reads it; captures are already
 * upright, so it is 0.
 */
final class FrameSender extends Thread {
    private static final String TAG = "belnenex";
    /**
     * The pace TVMirrorActivity asks a display for captures at.
     */
    static final int FRAME_INTERVAL_MS = 100;
    private static final int JPEG_QUALITY = 85;

    final String ip;
    /**
     * Holds only the newest frame; an older one not yet sent is dropped.
     */
    private final BlockingQueue<Bitmap> frames = new ArrayBlockingQueue<Bitmap>(1);
    private volatile boolean running = true;

    FrameSender(String ip) {
        super("belnenex-frames");
        this.ip = ip;
    }

    void offer(Bitmap frame) {
        frames.clear();
        frames.offer(frame);
    }

    void finish() {
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            final DatagramSocket out = socket;
            final InetAddress address = InetAddress.getByName(ip);
            JpgHelper helper = new JpgHelper();
            helper.setJpgHelperCallback(new JpgHelperCallback() {
                @Override
                public void sendPacket(byte[] packet) {
                    int length = 44 + JpgHelper.byteArray2Int(packet, 36);
                    try {
                        out.send(new DatagramPacket(packet, length, address, BelneNexUtils.udpPort));
                    } catch (IOException e) {
                        Log.w(TAG, "frame packet not sent: " + e);
                    }
                }

                @Override
                public void decodeJpg(int rotation, byte[] jpg, boolean canDecode, String deviceId) {
                    // Only unpack reports frames; this side never unpacks.
                }
            });
            byte[] packet = new byte[Consts.PACKET_SIZE];
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            long sequence = 0;
            while (running) {
                Bitmap frame = frames.poll(FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    continue;
                }
                long start = System.currentTimeMillis();
                jpg.reset();
                frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpg);
                frame.recycle();
                helper.pack(Consts.PACKET_SIZE, start, sequence++, 0, packet, jpg.toByteArray());
                long rest = FRAME_INTERVAL_MS - (System.currentTimeMillis() - start);
                if (rest > 0) {
                    Thread.sleep(rest);
                }
            }
        } catch (InterruptedException e) {
            // finish() was called.
        } catch (IOException e) {
            Log.w(TAG, "cannot send frames to " + ip + ": " + e);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
