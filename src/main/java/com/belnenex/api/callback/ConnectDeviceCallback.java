package com.belnenex.api.callback;

import com.belnenex.api.bean.Device;
import com.belnenex.api.utils.BelneNexException;

/**
 * Result of IDevice.connectDevice, delivered on the main thread.
 */
public interface ConnectDeviceCallback {
    void onSuccess(Device device);

    void onError(BelneNexException error);
}
