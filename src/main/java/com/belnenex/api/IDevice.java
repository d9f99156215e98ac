package com.belnenex.api;

import com.belnenex.api.callback.ConnectDeviceCallback;

/**
 * The connection to a display: one control connection at a time.
 */
public interface IDevice {
    /**
     * The name the display shows for this client; sent when the next connection opens.
     */
    void setClientName(String name);

    /**
     * Connects to the display at ip, replacing any earlier connection. The callback runs on the
     * main thread.
     */
    void connectDevice(String ip, String name, ConnectDeviceCallback callback);

    boolean isDeviceConnect();
}
