/*
 * Receives each rebuilt frame buffer with its rotation, decodable flag and device id.
 */
package com.belnenex.lib;

import java.io.ByteArrayOutputStream;

public interface FrameCallback {
    void onFrame(int rotation, ByteArrayOutputStream buffer, boolean canDecode, String deviceId);
}
