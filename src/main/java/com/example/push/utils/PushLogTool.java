/*
 * Writes debug messages under the tag PUSH_LOG, only when LOG_ENABLE is true and the message is
 * non-empty.
 */
package com.example.push.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 默认关闭日志打印
 */
public class PushLogTool {

    //调试开关，是否打印日志
    public static boolean LOG_ENABLE = false;


    /**
     * 输出日志
     */
    public static void log(String message) {

        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (LOG_ENABLE) {
            Log.d("PUSH_LOG", message);
        }

    }


}
