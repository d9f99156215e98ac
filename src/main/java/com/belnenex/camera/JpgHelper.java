/*
 * Splits a JPEG byte array into fixed-size chunks, each behind a 44-byte big-endian header, and
 * hands every packet to a callback; it also rebuilds frames from such packets. The static helpers
 * read and write the header's ints and longs, and pack and unpack use them at the same offsets.
 * unpack keeps state across calls (payload buffer, last chunk index, gap count, rotation), so the
 * packets of one stream must go through one instance in arrival order. A frame reaches decodeJpg
 * only when a chunk 0 arrives after chunks with higher indexes, so each frame is delivered once
 * the next one starts.
 */
package com.belnenex.camera;

import com.belnenex.api.utils.Consts;

import java.io.ByteArrayOutputStream;

public class JpgHelper {

    private static final int VERSION = 1;
    private ByteArrayOutputStream mBos = new ByteArrayOutputStream();
    private int mJpgLenght;
    private int mRotation;
    /**
     * Index of the last chunk unpack took in; it is 0 at start and again after each delivery.
     */
    private int mNum;
    /**
     * Counts chunks of the current frame that did not follow the previous index; three or more
     * make the delivered frame be flagged as not decodable.
     */
    private int counter;
    private boolean mCanDecode = true;
    private JpgHelperCallback mJpgHelperCallback;

    public JpgHelper() {
    }

    /**
     * Reads four bytes at index as a big-endian int; the shift left by 24 and then unsigned shift
     * right by 8 drops the sign extension of the second byte. For example bytes 00 00 01 2C give
     * 300, and FF FF FF FF give -1.
     */
    public static int byteArray2Int(byte[] bRefArr, int index) {
        int iOutcome = 0;
        iOutcome = bRefArr[index + 3] & 255 | (bRefArr[index + 2] << 8 & '\uff00' | bRefArr[index + 1] << 24 >>> 8);
        iOutcome |= bRefArr[index] << 24;
        return iOutcome;
    }

    /**
     * Reads eight bytes at index as a big-endian long; masking with 255 stops negative bytes from
     * spreading sign bits, and since the low eight bits are zero after each shift the XOR acts as
     * an OR.
     */
    public static long byteArray2long(byte[] bRefArr, int index) {
        long iOutcome = 0L;

        for(int i = index; i < index + 8; ++i) {
            iOutcome <<= 8;
            iOutcome ^= (long)bRefArr[i] & 255L;
        }

        return iOutcome;
    }

    /**
     * Inverse of byteArray2Int: 300 is written as 00 00 01 2C.
     */
    public static void int2ByteArray(byte[] bRefArr, int index, int iVal) {
        byte intByte = (byte)(iVal >> 24 & 255);
        bRefArr[index] = intByte;
        intByte = (byte)(iVal >> 16 & 255);
        bRefArr[index + 1] = intByte;
        intByte = (byte)(iVal >> 8 & 255);
        bRefArr[index + 2] = intByte;
        intByte = (byte)(iVal & 255);
        bRefArr[index + 3] = intByte;
    }

    public static void long2ByteArray(byte[] bRefArr, int index, long lVal) {
        byte longByte = (byte)((int)(lVal >> 56 & 255L));
        bRefArr[index] = longByte;
        longByte = (byte)((int)(lVal >> 48 & 255L));
        bRefArr[index + 1] = longByte;
        longByte = (byte)((int)(lVal >> 40 & 255L));
        bRefArr[index + 2] = longByte;
        longByte = (byte)((int)(lVal >> 32 & 255L));
        bRefArr[index + 3] = longByte;
        longByte = (byte)((int)(lVal >> 24 & 255L));
        bRefArr[index + 4] = longByte;
        longByte = (byte)((int)(lVal >> 16 & 255L));
        bRefArr[index + 5] = longByte;
        longByte = (byte)((int)(lVal >> 8 & 255L));
        bRefArr[index + 6] = longByte;
        longByte = (byte)((int)(lVal & 255L));
        bRefArr[index + 7] = longByte;
    }

    public JpgHelperCallback getJpgHelperCallback() {
        return this.mJpgHelperCallback;
    }

    /**
     * Header layout: 0 version, 4 fMTU, 8 sequence, 16 total length, 20 chunk index, 24 last
     * index, 28 timestamp, 36 chunk length, 40 rotation. The payload starts at 44.
     * bPacketArr is reused for every packet, so it needs at least 1444 bytes and sendPacket must
     * be done with it before returning.
     */
    public void pack(int fMTU, long lTimeStamp, long lSequence, int rotation, byte[] bPacketArr, byte[] jpg) {
        // payload is split into chunks of 1400 bytes after a 44-byte header
        int fullChunks = jpg.length / Consts.PACKET_JPG_SIZE;
        int tailSize = jpg.length % Consts.PACKET_JPG_SIZE;
        // This is the last chunk index. For example, 3000 bytes gives fullChunks 2 and remainder 200,
        // so indexes run 0..2; 2800 bytes gives indexes 0..1. An empty entry yields -1 and sends
        // no packets.
        int lastIndex = tailSize > 0 ? fullChunks : fullChunks - 1;

        int chunkIndex;
        for(chunkIndex = 0; chunkIndex < fullChunks; ++chunkIndex) {
            int2ByteArray(bPacketArr, 0, VERSION);
            int2ByteArray(bPacketArr, 4, fMTU);
            long2ByteArray(bPacketArr, 8, lSequence);
            int2ByteArray(bPacketArr, 16, jpg.length);
            int2ByteArray(bPacketArr, 20, chunkIndex);
            int2ByteArray(bPacketArr, 24, lastIndex);
            long2ByteArray(bPacketArr, 28, lTimeStamp);
            int2ByteArray(bPacketArr, 36, Consts.PACKET_JPG_SIZE);
            int2ByteArray(bPacketArr, 40, rotation);
            System.arraycopy(jpg, chunkIndex * Consts.PACKET_JPG_SIZE, bPacketArr, 44, Consts.PACKET_JPG_SIZE);
            if (this.mJpgHelperCallback != null) {
                this.mJpgHelperCallback.sendPacket(bPacketArr);
            }
        }

        if (tailSize > 0) {
            int2ByteArray(bPacketArr, 0, VERSION);
            int2ByteArray(bPacketArr, 4, fMTU);
            long2ByteArray(bPacketArr, 8, lSequence);
            int2ByteArray(bPacketArr, 16, jpg.length);
            int2ByteArray(bPacketArr, 20, fullChunks);
            int2ByteArray(bPacketArr, 24, lastIndex);
            long2ByteArray(bPacketArr, 28, lTimeStamp);
            // The tail packet states its own payload length because bPacketArr past 44 + tailSize
            // still holds bytes of the previous chunk, and unpack copies only the stated length.
            int2ByteArray(bPacketArr, 36, tailSize);
            int2ByteArray(bPacketArr, 40, rotation);
            System.arraycopy(jpg, fullChunks * Consts.PACKET_JPG_SIZE, bPacketArr, 44, tailSize);
            if (this.mJpgHelperCallback != null) {
                this.mJpgHelperCallback.sendPacket(bPacketArr);
            }
        }

    }

    public void setJpgHelperCallback(JpgHelperCallback jpgHelperCallback) {
        this.mJpgHelperCallback = jpgHelperCallback;
    }

    public void unpack(String deviceId, byte[] packet) {
        if (packet == null || packet.length < 44) {
            return;
        }
        int packetVersion = byteArray2Int(packet, 0);
        byteArray2Int(packet, 4);
        byteArray2long(packet, 8);
        int jpgLenght = byteArray2Int(packet, 16);
        int packetIndex = byteArray2Int(packet, 20);
        byteArray2Int(packet, 24);
        byteArray2long(packet, 28);
        int dateLenght = byteArray2Int(packet, 36);
        int rotation = byteArray2Int(packet, 40);
        // A negative payload length, or one that would run past the packet's end, is dropped
        // before any state changes.
        if (dateLenght < 0 || dateLenght > packet.length - 44) {
            return;
        }
        if (packetVersion == VERSION) {
            // Two cases skip to the plain append at the bottom: chunk 0 while nothing is collected
            // (mNum 0), and the chunk right after the last one. For example, with mNum 1, chunk 2
            // appends, chunk 0 delivers the frame, and chunk 3 counts as a gap.
            if ((packetIndex != 0 || this.mNum != 0) && (packetIndex <= 0 || packetIndex != this.mNum + 1)) {
                if (packetIndex == 0 && this.mNum > 0) {
                    this.mNum = packetIndex;
                    // Up to two gaps still count as decodable: counter 2 gives true, counter 3
                    // gives false.
                    boolean canDecode = this.counter < 3 && this.mJpgHelperCallback != null;
                    if (this.mJpgHelperCallback != null) {
                        // mRotation still holds the value from the frame's last received packet,
                        // because this packet's rotation is stored only after the branches.
                        this.mJpgHelperCallback.decodeJpg(this.mRotation, this.mBos.toByteArray(), canDecode, deviceId);
                    }
                    this.mCanDecode = true;
                    this.counter = 0;
                    this.mBos.reset();
                    this.mBos.write(packet, 44, dateLenght);
                } else {
                    // A chunk that jumps ahead or goes back is still appended and becomes the new
                    // reference index, so the chunks after it count as consecutive again.
                    ++this.counter;
                    this.mNum = packetIndex;
                    this.mBos.write(packet, 44, dateLenght);
                    this.mCanDecode = false;
                }
            } else {
                this.mNum = packetIndex;
                this.mBos.write(packet, 44, dateLenght);
            }

            this.mJpgLenght = jpgLenght;
            this.mRotation = rotation;
        }

    }
}
