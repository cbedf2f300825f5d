// Stand-in for GSYVideoPlayer's Debuger (not served here).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        // Logs always; the library logs only once enabled.
        Log.d("GSYVideoPlayer", log);
    }
}
