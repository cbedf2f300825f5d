/*
 * Reports whether the app holds ACCESS_FINE_LOCATION. On API 23 and later it asks PackageManager
 * for the package's grant state. Below that it uses PermissionChecker with the current process id
 * and uid.
 */
package com.dravator.ydrm.user.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.core.content.PermissionChecker;

public class LocationPermissionUtils {

    public static boolean hasLocationPermission(Context context) {

        // The initial true is always overwritten by one of the two branches.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager pm = context.getPackageManager();
            hasPermission = (pm.checkPermission(
                    "android.permission.ACCESS_FINE_LOCATION",
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        } else {
            // PermissionChecker also takes app-op restrictions into account, not only the
            // install-time grant.
            hasPermission = PermissionChecker.checkPermission(context,
                    "android.permission.ACCESS_FINE_LOCATION",
                    Process.myPid(), Process.myUid(), context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }
}
