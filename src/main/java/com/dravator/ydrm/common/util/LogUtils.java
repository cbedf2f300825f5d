/*
 * Sends every level through split, which turns the varargs into a tag and a message. No arguments
 * give the default tag and an empty message, and a single value becomes the message, with a
 * Throwable written as its stack trace. print is log at info level, and e and logError are error.
 */
package com.dravator.ydrm.common.util;

import android.util.Log;

/**
 * Log helpers. With several arguments the first is the tag.
 */
public class LogUtils {
    private static final String TAG = "ydrm";

    private static String[] split(Object... msgs) {
        if (msgs == null || msgs.length == 0) return new String[]{TAG, ""};
        if (msgs.length == 1) return new String[]{TAG, String.valueOf(msgs[0] instanceof Throwable ? Log.getStackTraceString((Throwable) msgs[0]) : msgs[0])};
        StringBuilder sb = new StringBuilder();
        // log("Net", "code=", 200) logs "code=200" under the tag "Net". A Throwable in this
        // position is appended through its toString, not as a stack trace.
        for (int i = 1; i < msgs.length; i++) sb.append(msgs[i]);
        return new String[]{String.valueOf(msgs[0]), sb.toString()};
    }

    public static void log(Object... msgs) {
        String[] m = split(msgs);
        Log.i(m[0], m[1]);
    }

    public static void print(Object... msgs) {
        log(msgs);
    }

    public static void debug(Object... msgs) {
        String[] m = split(msgs);
        Log.d(m[0], m[1]);
    }

    public static void warn(Object... msgs) {
        String[] m = split(msgs);
        Log.w(m[0], m[1]);
    }

    public static void error(Object... msgs) {
        String[] m = split(msgs);
        Log.e(m[0], m[1]);
    }

    public static void e(Object... msgs) {
        error(msgs);
    }

    public static void logError(Object... msgs) {
        error(msgs);
    }
}
