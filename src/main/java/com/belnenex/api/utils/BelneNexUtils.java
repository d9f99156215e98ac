package com.belnenex.api.utils;

import android.util.Log;

import com.belnenex.camera.JpgHelper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Ports of the display and the UDP capture request.
 * <p>
 * The display takes every datagram on one UDP port, the first big-endian int naming the op
 * (Consts.OP_FIND_DEVICE_REQUEST 0, OP_SEND_JPG_PACKET 1, OP_GET_JPG_PACKET 26); the constants
 * give no other UDP port, so this is Consts.BROADCAST_PORT. The control connection is TCP on
 * Consts.MEDIA_STATUS_PORT, the constants' only other port.
 */
public final class BelneNexUtils {
    private static final String TAG = "belnenex";

    /**
     * Not final, like Consts.MAX_VOLUME, so a process can point the SDK at a display listening
     * on other ports (a test's stand-in on free ports).
     */
    public static int udpPort = Consts.BROADCAST_PORT;
    public static int controlPort = Consts.MEDIA_STATUS_PORT;

    private BelneNexUtils() { }

    /**
     * Asks the display at ip for one capture of its screen: a datagram holding only the op
     * OP_GET_JPG_PACKET as a 4-byte big-endian int. The display answers to the sending socket with
     * the JPEG in JpgHelper.pack packets. Errors are logged, as callers resend every 100 ms.
     */
    public static void getScreenCap(DatagramSocket socket, String ip) {
        if (socket == null || ip == null) {
            return;
        }
        byte[] request = new byte[4];
        JpgHelper.int2ByteArray(request, 0, Consts.OP_GET_JPG_PACKET);
        try {
            socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(ip), udpPort));
        } catch (IOException e) {
            Log.w(TAG, "capture request to " + ip + " failed: " + e);
        }
    }
}
