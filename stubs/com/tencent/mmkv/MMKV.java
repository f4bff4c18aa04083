/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose store is native code the JVM cannot load.
 * A working key-value store kept in the application's SharedPreferences, with the members the
 * project calls: initialize, defaultMMKV, encode, decodeString/Bool/Int/Long, removeValueForKey.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context sContext;
    private static MMKV sDefault;

    private SharedPreferences prefs;
    private Context prefsContext;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The store of the application now running. One process runs one application, but a JVM
     * running many Robolectric tests runs a new one per test, while callers keep the MMKV they
     * took once (PreferenceManager, PermissionHelper): each test then reads its own store, not
     * what the tests before it saved.
     */
    private SharedPreferences prefs() {
        Context app = currentApplication();
        if (app != null && app != prefsContext) {
            prefsContext = app;
            prefs = app.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Remembers the application context the stores live in; returns the folder they are kept in.
     */
    public static synchronized String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
        // Unlike MMKV, whose root folder is "mmkv" under the files folder, this gives the
        // shared_prefs folder.
        return sContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /**
     * The process-wide default store, or null when no context is known: initialize was not called
     * and no application is running yet.
     */
    public static synchronized MMKV defaultMMKV() {
        if (sDefault == null) {
            Context context = sContext != null ? sContext : currentApplication();
            if (context == null) {
                return null;
            }
            sDefault = new MMKV(context.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    private static Context currentApplication() {
        return android.app.ActivityThread.currentApplication();
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
