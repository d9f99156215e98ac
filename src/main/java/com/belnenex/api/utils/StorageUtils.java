/*
 * Enumerates the device's storage volumes through StorageManager methods called by reflection,
 * keeping each volume's path, state and removable flag in a StorageInfo. getStorageDirectories
 * turns the mounted ones into File objects and records the full list in a static field.
 * isExternalStorage and isInternalStorage search that field, so they only return true after
 * getStorageDirectories has run. getAvaliableStorage narrows any list further to writable
 * directories, while close and StartsWith are standalone helpers.
 */
package com.belnenex.api.utils;

import android.content.Context;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StorageUtils {

    /**
     * Replaced on every getStorageDirectories call. The lookups stop at the
     * first match, so repeated entries do not change their results.
     */
    private static List<StorageInfo> totalStorages = new ArrayList<>();
    private static final String TAG = "belnenex";

    /**
     * Returns true as soon as any prefix matches; an empty prefix array gives false, and an empty
     * prefix matches every text.
     */
    static boolean StartsWith(String[] prefixes, String text)
    {
        for (String prefix : prefixes)
        {
            if (text.startsWith(prefix))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when close finishes without an IOException; a null argument and a failed
     * close both give false, and the exception is dropped.
     */
    public static boolean close(Closeable closeable)
    {
        boolean closed = false;
        if (closeable == null)
            return closed;
        try {
            closeable.close();
            closed = true;
        } catch (IOException e) {
        }
        return closed;

    }

    /**
     * Builds a new list and leaves the input untouched; an entry is kept only if its path is an
     * existing, writable directory and it reports mounted.
     */
    public static List<StorageInfo> getAvaliableStorage(List<StorageInfo> storages)
    {
        ArrayList<StorageInfo> list = new ArrayList<StorageInfo>();

        Iterator<StorageInfo> iterator = storages.iterator();
        while (true) {
            if (iterator.hasNext()) {
                StorageInfo info = iterator.next();
                File file = new File(info.path);
                if ((file.exists()) && (file.isDirectory()) && (file.canWrite()) && (info.isMounted())) {
                    list.add(info);
                }
                continue;
            }
            return list;
        }

    }

    public static ArrayList<File> getStorageDirectories(Context context){
        ArrayList<File> directories = new ArrayList<File>();
        List<StorageInfo> storages = listAllStorage(context);

        Iterator<StorageInfo> iterator = storages.iterator();
        while (true) {
            if (iterator.hasNext()) {
                StorageInfo info = iterator.next();
                if (info.isMounted()) {
                    directories.add(new File(info.path));
                }
            }
            else {
                // Runs after the loop, so the shared list is swapped in one step and holds every
                // volume that listAllStorage returned, not just the directories added here.
                totalStorages.clear();
                totalStorages.addAll(storages);
                return directories;
            }
        }

    }

    public static boolean isExternalStorage(File file){
        if (file == null) {
            return false;
        }

        Iterator<StorageInfo> iterator = totalStorages.iterator();
        while (true) {
            if (iterator.hasNext()) {
                StorageInfo info = iterator.next();
                // Matching is by exact absolute path string, so a file inside a volume, such as
                // /storage/sdcard1/DCIM, does not count; only the volume root does.
                if ((info.path.equals(file.getAbsolutePath())) && (info.isRemoveable)) {
                    return true;
                }
            }
            else {
                return false;
            }
        }
    }

    public static boolean isInternalStorage(File file)
    {
        if (file == null) {
            return false;
        }

        Iterator<StorageInfo> iterator = totalStorages.iterator();
        while (true)
            if (iterator.hasNext()) {
                StorageInfo info = iterator.next();
                if ((info.path.equals(file.getAbsolutePath())) && (!info.isRemoveable)) {
                    return true;
                }
            } else {
                return false;
            }
    }

    public static List<StorageInfo> listAllStorage(Context context){

        ArrayList<StorageInfo> list = new ArrayList<StorageInfo>();
        boolean isRemovable = false;

        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Object[] volumes;
        try{
            // getVolumeList is looked up by name at runtime; if it is missing or throws, the catch
            // below logs the error and the method returns whatever volumes were collected before
            // the failure, possibly none.
            Method getVolumeList = StorageManager.class.getMethod("getVolumeList");
            //利用invoke反射调用成员方法，若是static，就自动忽略Obj参数
            volumes = (Object[]) getVolumeList.invoke(mStorageManager);
            // A null result yields an empty list rather than null.
            if (volumes == null) {
                list.trimToSize();
                return list;
            }
            for (int i = 0;i < volumes.length;i++){
                Object volume = volumes[i];
                String path = (String) volume.getClass().getMethod("getPath").invoke(volume);
                StorageInfo info = new StorageInfo(path);

                // The state comes from StorageManager by path rather than from the volume object
                // itself.
                String state = (String) StorageManager.class.getMethod("getVolumeState",
                        new Class[] { String.class }).invoke(mStorageManager,
                        new Object[] { info.path });
                info.state = state;
                isRemovable = ((Boolean) volume.getClass().getMethod("isRemovable").invoke(volume)).booleanValue();
                info.isRemoveable = isRemovable;
                File file = new File(info.path);
                // Volumes whose path is absent or not a directory, or whose isMounted() is false,
                // are dropped here, though they are still logged below.
                if ((file.exists()) && (file.isDirectory())
                        && (info.isMounted())) {
                    list.add(info);
                }

                Log.d(TAG, "path: " + info.path + " info " + info.toString() + " " + file.isDirectory() + " " + file.canWrite());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        list.trimToSize();
        return list;
    }
}
