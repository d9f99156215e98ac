// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2; not served by any registry): the
// headless fragment through which RxPermissions asks Android for permissions and receives the
// user's answer in onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    interface ResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final Map<Integer, ResultListener> pending = new HashMap<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions, ResultListener listener) {
        int requestCode = nextRequestCode;
        // Request codes must fit in the lower 16 bits.
        nextRequestCode = nextRequestCode % 0xffff + 1;
        pending.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        ResultListener listener = pending.remove(requestCode);
        if (listener != null) {
            listener.onResult(permissions, grantResults);
        }
    }
}
