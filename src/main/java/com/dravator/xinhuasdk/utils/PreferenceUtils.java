/*
 * Reads and writes int and boolean values in one private preference file, fetched by name on every
 * call. A missing key gives back the caller's default.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain values in the app's default preference file.
 */
public final class PreferenceUtils {
    /**
     * All values live under this file name, so changing it leaves values saved earlier
     * unreachable.
     */
    private static final String NAME = "xinhua_preferences";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // caller gets no result or error.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
