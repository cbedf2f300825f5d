/*
 * Static helpers for the call screens: whether the active network is connected, whether a runtime
 * permission is granted, and a Chinese display name for the permissions the app asks for.
 */
package com.ixbero.rtc.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * 网络、权限工具
 */
public class RtcUtil {

    public static boolean hasInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Same test as BaseNetWorkStateChangeReceiver: a network that is present but not yet
        // connected counts as none.
        return info != null && info.isConnected();
    }

    public static boolean checkPermission(Context context, String permission) {
        // ContextCompat also answers on Android versions without runtime permissions.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An unknown permission comes back as its raw name, so the result is never null for a non-null
     * input.
     */
    public static String getPermissionName(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            return "相机";
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            return "麦克风";
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return "存储";
        } else if (Manifest.permission.BLUETOOTH_CONNECT.equals(permission)) {
            return "蓝牙";
        }
        return permission;
    }
}
