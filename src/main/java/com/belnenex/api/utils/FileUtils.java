/*
 * Reads and writes single values in the app's default SharedPreferences. Each accessor lazily
 * fetches that store on first use and caches it in a static field, so the Context passed on later
 * calls is used only while the cache is still empty. getResourceId stands apart and looks up
 * resource identifiers by name.
 */
package com.belnenex.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class FileUtils {
    /**
     * Shared by all accessors and never reset once set.
     */
    private static SharedPreferences mSharedPreferences;

    private FileUtils() {
    }

    public static boolean getBoolean(Context context, String key,
            boolean defValue) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public static float getFloat(Context context, String key,
            float defValue) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        return mSharedPreferences.getFloat(key, defValue);
    }

    public static int getResourceId(Context context, String defType,
            String name) {
        // getIdentifier returns 0 when no resource matches, so callers get 0 both for a null name
        // and for an unknown one; for example, ("drawable", "missing") yields 0.
        if (name != null)
            return (context.getResources().getIdentifier(name,
                    defType, context.getPackageName()));

        return 0;
    }

    public static String getString(Context context, String key,
            String defValue) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
        return mSharedPreferences.getString(key, defValue);
    }

    public static void putFloat(Context context, String key,
            float value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
        // apply() updates the in-memory store at once and writes to disk in the background, so a
        // following get sees the new value even before the write finishes.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putString(Context context, String key,
            String value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setBoolean(Context context, String key,
            boolean value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

}
