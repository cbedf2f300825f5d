/*
 * Checks runtime permissions and, if any is missing, asks for them through RxPermissions on the
 * Activity behind the given Context. The outcome is reported through one PermissionCallback call.
 * When a refused permission can no longer be requested, a non-cancellable dialog sends the user to
 * the app's system settings page.
 */
package com.dravator.ydrm.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Runtime permissions by name ("定位", "存储", ...): granted -> permissionGranted(); refused ->
 * permissionDenied(false); refused for good -> a dialog offers the app settings:
 * "去设置" opens them and calls permissionSettting(), "取消" calls permissionDenied(true).
 */
public class PermissionUtils2 {

    public interface PermissionCallback {
        void permissionGranted();

        void permissionDenied(boolean doNotAskAgain);

        void permissionSettting();
    }

    /**
     * Does the same as requestPermissions.
     */
    public static void requestPermission(Context context, String name, PermissionCallback callback, String... permissions) {
        requestPermissions(context, name, callback, permissions);
    }

    @SuppressLint("CheckResult")
    public static void requestPermissions(Context context, String name, PermissionCallback callback, String... permissions) {
        // The request is skipped only when every permission is already held; an empty list counts
        // as granted.
        boolean granted = true;
        for (String p : permissions) {
            granted &= context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionGranted();
            return;
        }
        // Without an Activity the system prompt cannot be shown, so this case is reported as an
        // ordinary denial.
        Activity activity = findActivity(context);
        if (activity == null) {
            callback.permissionDenied(false);
            return;
        }
        // RxPermissions emits true only when every requested permission was granted.
        new RxPermissions(activity).request(permissions).subscribe(ok -> {
            if (ok) {
                callback.permissionGranted();
                return;
            }
            // After a refusal, a permission that is still missing and whose rationale flag is
            // false can no longer be requested. One such permission among several is enough to
            // show the settings dialog.
            boolean forGood = false;
            for (String p : permissions) {
                forGood |= activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED
                        && !activity.shouldShowRequestPermissionRationale(p);
            }
            if (forGood) {
                showSettingsDialog(activity, name, callback);
            } else {
                callback.permissionDenied(false);
            }
        });
    }

    private static void showSettingsDialog(Activity activity, String name, PermissionCallback callback) {
        // The dialog cannot be cancelled, so it ends only through one of its buttons and the
        // callback is always called.
        new AlertDialog.Builder(activity)
                .setMessage("需要" + name + "权限才能使用此功能，请在设置中开启")
                .setCancelable(false)
                .setPositiveButton("去设置", (d, w) -> {
                    // Opens the app details page for this package. The callback runs right after
                    // the page is started, not after the user returns.
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                    callback.permissionSettting();
                })
                .setNegativeButton("取消", (d, w) -> callback.permissionDenied(true))
                .show();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; a chain that reaches a context
     * which is not a wrapper gives null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
