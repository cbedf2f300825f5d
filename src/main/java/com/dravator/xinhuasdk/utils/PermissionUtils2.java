/*
 * Requests Android runtime permissions through an RxPermissions instance, reports the result to a
 * two-method callback, and opens permission settings screens. requestPermissions drops permissions
 * that are already granted and answers at once when none remain. Otherwise it subscribes to one
 * request for the rest. The single-purpose helpers only pass fixed Manifest permissions to it.
 * openPermissionSettings picks a vendor settings activity by Build.BRAND, and each vendor helper
 * falls back to the standard application details screen when starting its own screen throws.
 */
package com.dravator.xinhuasdk.utils;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>
 * 注释：权限请求 Utils
 */
public class PermissionUtils2 {

    /**
     * Private, so the class is used only through its static methods.
     */
    private PermissionUtils2() {
    }

    /**
     * 权限请求回调
     */
    public interface PermissionCallback {
        /**
         * Called when every requested permission is granted, including when all were already
         * granted before the call.
         */
        void onGranted();

        /**
         * Called when the combined request result is false.
         */
        void onDenied();
    }


    /**
     * @param callback            权限请求结果回调
     * @param rxPermissions       rxPermission 实例
     * @param mErrorHandler       Error 处理器
     * @param permissions         需要请求的权限
     */
    public static void requestPermissions(final PermissionCallback callback, final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, RxErrorHandler mErrorHandler, String... permissions) {

        //如果没有申请权限 直接返回
        if (permissions == null || permissions.length == 0) {
            // With no permissions given, neither callback method is called.
            return;
        }

        // Keeps only permissions not yet granted, so the system prompt lists just those.
        // Duplicates in the input are kept as given.
        List<String> needPerssionList = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needPerssionList.add(permission);
            }
        }

        if (needPerssionList.size() == 0) {
            // Runs synchronously on the calling thread, before any request is made.
            callback.onGranted();
            return;
        }

        //请求尚未授予的权限
        rxPermissions.request(needPerssionList.toArray(new String[needPerssionList.size()])).subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
            @Override
            public void onNext(Boolean aBoolean) {
                // RxPermissions emits one combined Boolean for the request, true only if all
                // listed permissions were granted. Errors go to mErrorHandler through
                // ErrorHandleSubscriber and do not reach onNext.
                if (aBoolean) {
                    timber.log.Timber.tag("Permission").d("Request permissons success");
                    callback.onGranted();
                } else {
                    timber.log.Timber.tag("Permission").d("Request permissons failure");
                    callback.onDenied();
                }
            }
        });
    }

    /**
     * 请求内存读写权限
     *
     * @param callback      回调
     * @param rxPermissions rxPermission 实例
     */
    public static void requestStoragePermission(final PermissionCallback callback, final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, RxErrorHandler mErrorHandler) {
        // Asks for WRITE_EXTERNAL_STORAGE alone.
        requestPermissions(callback, rxPermissions, mErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求内存读写权限 和 照相机权限
     *
     * @param callback      回调
     * @param rxPermissions rxPermission 实例
     */
    public static void requestStorageAndCameraPermission(final PermissionCallback callback, final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, RxErrorHandler mErrorHandler) {
        // Both permissions go into one request, so onGranted needs both to be granted.
        requestPermissions(callback, rxPermissions, mErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 请求手机状态权限 IMEI
     *
     * @param callback      回调
     * @param rxPermissions rxPermission 实例
     */
    public static void requestPhoneStatePermission(final PermissionCallback callback, final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, RxErrorHandler mErrorHandler) {
        // Asks for READ_PHONE_STATE alone.
        requestPermissions(callback, rxPermissions, mErrorHandler, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 发送短信
     *
     * @param callback      回调
     * @param rxPermissions rxPermission 实例
     */
    public static void requestSendSmsPermission(final PermissionCallback callback, final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, RxErrorHandler mErrorHandler) {
        // Asks for SEND_SMS alone.
        requestPermissions(callback, rxPermissions, mErrorHandler, Manifest.permission.SEND_SMS);
    }

    /**
     * Targets a fixed system-manager component. If it cannot be started, the exception is printed
     * and the app details screen opens instead.
     */
    private static void openHuaweiSettings(Context context) {
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent1 = createAppDetailsIntent(context);
            context.startActivity(intent1);
        }

    }

    private static void openMeizuSettings(Context context) {
        try {
            // Uses a vendor action with the package name as an extra. Any exception leads to the
            // app details screen.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent1 = createAppDetailsIntent(context);
            context.startActivity(intent1);
        }
    }

    private static void openXiaomiSettings(Context context) {
        try {
            // Tries two editor activities in turn, each given the package name in extra_pkgname,
            // before falling back to the app details screen.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e1) {
                Intent intent1 = createAppDetailsIntent(context);
                context.startActivity(intent1);
            }
        }

    }

    /**
     * 权限设置
     */
    public static void openPermissionSettings(Context context) {
        // BRAND is lowercased before comparison, so letter case does not matter. Two brand strings
        // share the first helper and two share the third; any other brand goes straight to app
        // details.
        if (TextUtils.equals(Build.BRAND.toLowerCase(), "redmi") ||
                TextUtils.equals(Build.BRAND.toLowerCase(), "xiaomi")) {
            openXiaomiSettings(context);
        } else if (TextUtils.equals(Build.BRAND.toLowerCase(), "meizu")) {
            openMeizuSettings(context);
        } else if (TextUtils.equals(Build.BRAND.toLowerCase(), "huawei") ||
                TextUtils.equals(Build.BRAND.toLowerCase(), "honor")) {
            openHuaweiSettings(context);
        } else {
            Intent intent = createAppDetailsIntent(context);
            context.startActivity(intent);
        }
    }

    /**
     * 请求拨打电话权限
     */
    public static void requestCallPhonePermission(final PermissionCallback callback, final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions, RxErrorHandler mErrorHandler) {
        // Asks for CALL_PHONE alone.
        requestPermissions(callback, rxPermissions, mErrorHandler, Manifest.permission.CALL_PHONE);
    }

    /**
     * 手机应用权限设置Intent
     */
    private static Intent createAppDetailsIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from this app's package name selects its own page in the application
        // details settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }
}
