package com.belnenex.api.utils;

import android.os.Environment;

/**
 * One storage volume as StorageUtils lists it: its path, its mount state and whether it can be
 * removed.
 */
public class StorageInfo {
    public String path;
    public String state;
    public boolean isRemoveable;

    public StorageInfo(String path) {
        this.path = path;
    }

    public boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    @Override
    public String toString() {
        return "StorageInfo [path=" + path + ", state=" + state + ", isRemoveable=" + isRemoveable + "]";
    }
}
