// Stand-in for the NIM SDK's NIMUtil (not served here).
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    /** The stand-in runs in one process. */
    public static boolean isMainProcess(Context context) {
        // This always returns true and ignores the context, unlike the SDK's NIMUtil, which
        // compares the current process name with the app's package name.
        return true;
    }
}
