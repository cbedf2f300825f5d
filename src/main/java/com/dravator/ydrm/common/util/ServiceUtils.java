/*
 * Scans the services that ActivityManager reports as running and compares each class name exactly
 * with className. className must therefore be the fully qualified name, as getClassName returns
 * it.
 */
package com.dravator.ydrm.common.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether a service of this app is running.
 */
public class ServiceUtils {
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }
}
