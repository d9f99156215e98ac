package com.belnenex.camera;

/**
 * Receives JpgHelper's output: each packet from pack, each reassembled frame from unpack.
 */
public interface JpgHelperCallback {
    /**
     * packet is reused for the next packet; the payload length is the int at offset 36.
     */
    void sendPacket(byte[] packet);

    void decodeJpg(int rotation, byte[] jpg, boolean canDecode, String deviceId);
}
