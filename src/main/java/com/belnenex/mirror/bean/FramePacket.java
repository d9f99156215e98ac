/*
 * A timestamped frame holding its own copy of the first len bytes of the source array, copied from
 * index 0.
 */
package com.belnenex.mirror.bean;

/**
 * A frame packet
 */
public class FramePacket {
    private byte[] data;
    private int length;
    private long timestamp;

    public FramePacket(byte[] frame, int len, int off, long timestamps, boolean copy) {
        this.timestamp = timestamps;
        this.data = new byte[len];
        this.length = len;
        System.arraycopy(frame, 0, data, 0, len);
    }

    /**
     * frame data
     *
     * @return byte array
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * frame data length
     */
    public int getLength() {
        return this.length;
    }

    /**
     * frame timestamp
     */
    public long getTimestamp() {
        return this.timestamp;
    }
}
