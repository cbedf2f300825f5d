/*
 * Debug logging under one tag; String.valueOf turns a null message into "null" instead of failing.
 */
package com.ixbero.rtc.util;

import android.util.Log;

/**
 * RTC 日志
 */
public class RtcLogTool {
    private static final String TAG = "RtcLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
