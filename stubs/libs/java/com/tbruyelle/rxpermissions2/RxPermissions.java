// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2; not served by any registry): asks
// Android's own permission API. Permissions already held are reported granted at once; the others
// are requested through a headless RxPermissionsFragment, and the answer is emitted as one
// Permission per requested name, in the order asked, after which the Observable completes.
// Must be subscribed on the main thread (it adds a fragment to the activity).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                for (String permission : permissions) {
                    emitter.onNext(new Permission(permission, true, false));
                }
                emitter.onComplete();
                return;
            }
            fragment().request(missing.toArray(new String[0]), (names, grantResults) -> {
                Map<String, Boolean> answered = new HashMap<>();
                for (int i = 0; i < names.length && i < grantResults.length; i++) {
                    answered.put(names[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
                for (String permission : permissions) {
                    // A request cancelled by the system comes back with empty arrays: denied.
                    boolean granted = missing.contains(permission)
                            ? Boolean.TRUE.equals(answered.get(permission))
                            : true;
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    emitter.onNext(new Permission(permission, granted, rationale));
                }
                emitter.onComplete();
            });
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
