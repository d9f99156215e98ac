/*
 * Rebuilds frames from packets in the same 44-byte header layout that JpgHelper.pack writes,
 * delivering a frame through FrameCallback as soon as its last index arrives and, if that packet
 * was lost, when the next frame's chunk 0 shows up. Payloads collect in one static buffer that is
 * reset right after each onFrame call, so a callback must copy any bytes it keeps before
 * returning.
 */
package com.belnenex.lib;

import java.io.ByteArrayOutputStream;

public class PacketAssembler {
    /**
     * Static, so every instance in the process writes into and resets this same buffer.
     */
    private static final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512000);
    private boolean canDecode = true;
    private int packetIndex;
    private int frameLength;
    private int rotation;
    private FrameCallback callback;

    public static int byteArray2Int(byte[] source, int offset) {
        int result = 0;
        result = source[offset + 3] & 255 | (source[offset + 2] << 8 & '\uff00' | source[offset + 1] << 24 >>> 8);
        result |= source[offset] << 24;
        return result;
    }

    public static long byteArray2long(byte[] source, int offset) {
        long result = 0;
        for (int i = offset; i < offset + 8; i++) {
            result <<= 8;
            result ^= ((long) source[i]) & 0xFF;
        }

        return result;
    }

    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    public void onPacket(String deviceId, byte[] packet) {
        boolean canDecode = false;
        if (packet == null || packet.length < 44) {
            return;
        }
        int packetVersion = byteArray2Int(packet, 0);
        byteArray2Int(packet, 4);
        byteArray2long(packet, 8);
        int jpgLenght = byteArray2Int(packet, 16);
        int packetIndex = byteArray2Int(packet, 20);
        int packetsNum = byteArray2Int(packet, 24);
        byteArray2long(packet, 28);
        int dateLenght = byteArray2Int(packet, 36);
        int rotation = byteArray2Int(packet, 40);
        if (dateLenght < 0 || dateLenght > packet.length - 44) {
            return;
        }
        if (packetVersion == 1) {
            // A frame is complete when the incoming index equals the last index (offset 24) and an
            // earlier index of the frame was seen, or when its last index is 0 and no earlier
            // frame is pending.
            if (this.packetIndex >= 0 && this.packetIndex < packetsNum && packetsNum == packetIndex
                    || packetsNum == 0 && packetIndex == 0 && this.packetIndex == 0) {
                // Resetting the index lets the next frame's chunk 0 take the plain append path.
                this.packetIndex = 0;
                buffer.write(packet, 44, dateLenght);
                // Decodable needs no gap and a byte count equal to the header's total: chunks 0..2
                // of a 3000-byte frame (1400, 1400, 200) give 3000 and true.
                if (this.canDecode && jpgLenght == buffer.size()) {
                    canDecode = true;
                } else {
                    canDecode = false;
                }
                if (this.callback != null) {
                    this.callback.onFrame(this.rotation, buffer, canDecode, deviceId);
                }
                this.canDecode = true;
                buffer.reset();
            } else if (packetIndex != 0 || this.packetIndex != 0) {
                if (packetIndex <= 0 || packetIndex != this.packetIndex + 1) {
                    if (packetIndex == 0 && this.packetIndex > 0) {
                        this.packetIndex = packetIndex;
                        // Reached when a chunk 0 arrives while an earlier frame is still pending;
                        // decodable needs the buffer to exceed the stored total by more than 2500
                        // bytes, so total 3000 with 5600 buffered gives -2600 and true, while 2800
                        // buffered gives 200 and false.
                        if (this.canDecode && this.frameLength - buffer.size() < -2500) {
                            canDecode = true;
                        } else {
                            canDecode = false;
                        }
                        if (this.callback != null) {
                            this.callback.onFrame(this.rotation, buffer, canDecode, deviceId);
                        }
                        this.canDecode = true;
                        buffer.reset();
                        buffer.write(packet, 44, dateLenght);
                    } else {
                        // On a gap the payload is dropped, not appended, and the frame stays
                        // flagged undecodable until the next delivery resets the flag.
                        this.packetIndex = packetIndex;
                        this.canDecode = false;
                    }
                } else {
                    this.packetIndex = packetIndex;
                    buffer.write(packet, 44, dateLenght);
                }
            } else {
                buffer.write(packet, 44, dateLenght);
            }
            this.frameLength = jpgLenght;
            // Stored after the branches, so the rotation passed to onFrame is always the one from
            // the packet before the current one.
            this.rotation = rotation;
        }
    }
}
