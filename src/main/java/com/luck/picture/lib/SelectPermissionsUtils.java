/*
 * Requests runtime permissions through RxPermissions and, when any is refused, shows a confirm
 * popup that offers to open the app's system settings page. The public check methods start a
 * request and store its subscription in the static disposable. On a grant they call
 * permissionGranted; on a refusal they pass the permissions to hasOpsPermission, which checks them
 * one by one and builds the popup for the first one that qualifies. The popup's left button
 * reports permissionDenied(false), and its right button opens the settings screen and reports
 * permissionSettting; both buttons also dispose the shared subscription. The context must be a
 * FragmentActivity.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectPermissionsUtils {
    /**
     * Holds the subscription of the most recent request. Each check call overwrites it, and the
     * grant callback and both popup buttons dispose it, so only one request's subscription is
     * tracked at a time.
     */
    public static Disposable disposable;

    /**
     * Callback for request outcomes. Every call in this class passes false to permissionDenied, so
     * isNeverAsk carries no distinction here.
     */
    public interface IPermissionListener {
        void permissionDenied(boolean isNeverAsk);

        void permissionGranted();

        void permissionSettting();
    }

    /**
     * Popup from the most recent refusal. It is shared so the anonymous button listeners can
     * dismiss it, and so the final check in hasOpsPermission can tell whether one is still on
     * screen.
     */
    public static SelectConfirmPopTitleView popTitleView;

    /**
     * Always asks for storage read and write on top of the caller's permissions, so refusing
     * storage alone counts as refusing the whole request. For example, passing CAMERA requests
     * CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
     */
    public static void checkPermission(final Context context, final String desc, final IPermissionListener permissionListener, String... permissions) {

        // The cast fails with ClassCastException unless the context is a FragmentActivity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);//与activity交互

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            permissionListener.permissionGranted();
        }

        List<String> arr = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            arr.add(permissions[i]);
        }

        // The contains checks keep a storage permission that the caller already passed from
        // appearing twice.
        if (!arr.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
            arr.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (!arr.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            arr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final String[] permissionArray = arr.toArray(new String[0]);

        // RxPermissions.request emits one combined boolean, which is true only when every
        // permission in the array is granted.
        disposable = rxPermissions.request(permissionArray).subscribe(granted -> {
            if (granted) {
                permissionListener.permissionGranted();
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            } else {
                // 权限拒绝
                hasOpsPermission(context, desc, permissionListener, permissionArray);


            }
        });
    }

    /**
     * Requests only the caller's permissions, without adding storage. On refusal it inspects just
     * the two storage permissions and labels the popup's left button with the exit text instead of
     * the cancel text. If storage is already granted but another permission was refused, no popup
     * is built, and the listener receives permissionDenied(false) unless an earlier popup is still
     * showing.
     */
    public static void checkSplashPermission(final Context context, final String desc, final IPermissionListener permissionListener, String... permissions) {

        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);//与activity交互

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            permissionListener.permissionGranted();
        }

        disposable = rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                permissionListener.permissionGranted();
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            } else {
                // 权限拒绝
                hasOpsPermission(context, desc, "退出", permissionListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


            }
        });
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        // Reads the label resource id from the package's own PackageInfo and resolves it to a
        // string; returns null when the package lookup fails.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void hasOpsPermission(Context context, String desc, IPermissionListener permissionListener, String... permission) {

        // Passing null as tipTxt makes the popup's left button use the default cancel text.
        hasOpsPermission(context, desc, null, permissionListener, permission);


    }

    /**
     * Walks the permissions in order and shows a popup for the first one that is not granted and
     * is either a storage permission or one whose rationale should not be shown. Permissions that
     * still allow a rationale are skipped. At most one popup is built per call, because each popup
     * branch returns right after showing it.
     */
    private static void hasOpsPermission(final Context context, String desc, String tipTxt, final IPermissionListener permissionListener, String... permission) {

        String mipTxt;

        if (TextUtils.isEmpty(tipTxt))
            mipTxt = "取消";
        else
            mipTxt = tipTxt;

        for (String string : permission) {

            boolean hasPermission = (ContextCompat.checkSelfPermission(context, string) == PackageManager.PERMISSION_GRANTED);

            if (!hasPermission) {
                String title = "";

                // Storage permissions get the popup whether or not a rationale should be shown,
                // and an empty desc falls back to the storage label.
                if (string.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || string.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (TextUtils.isEmpty(desc))
                        desc = "存储";
                    title = "存储";

                    String content = context.getString(R.string.select_core_permission_content, SelectPermissionsUtils.getAppName(context), title, desc);

                    // The right button opens this app's detail page in system settings, using a
                    // package: URI built from the app's own package name.
                    popTitleView = new SelectConfirmPopTitleView(context, title + "权限申请", content, mipTxt, "去设置", new SelectConfirmPopTitleView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            popTitleView.dismiss();
                            permissionListener.permissionDenied(false);
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            popTitleView.dismiss();
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            permissionListener.permissionSettting();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });

                    // The guard keeps showPopupWindow from being called on a popup that already
                    // reports itself as visible.
                    if (!popTitleView.isShowing())
                        popTitleView.showPopupWindow();

                    return;
                }

                // Reached only for non-storage permissions; the cast requires an Activity context.
                Activity activity = (Activity) context;

                // shouldShowRequestPermissionRationale returns false both when the user chose not
                // to be asked again and when the permission was never requested, so both cases
                // lead to the settings popup.
                boolean isShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, string);

                if (!isShow) {

                    if (string.equals(Manifest.permission.READ_PHONE_STATE)) {
                        title = "手机状态";
                    } else if (string.equals(Manifest.permission.CALL_PHONE)) {
                        title = "拨打电话";
                    } else if (string.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || string.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        title = "定位";
                    } else if (string.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || string.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        title = "存储";
                    } else if (string.equals(Manifest.permission.CAMERA)) {
                        title = "相机";
                    } else if (string.equals(Manifest.permission.RECORD_AUDIO)) {
                        title = "麦克风";
                    }

                    // desc defaults to the chosen title. For a permission not in the list above,
                    // both title and desc stay empty strings.
                    if (TextUtils.isEmpty(desc))
                        desc = title;

                    String content = context.getString(R.string.select_core_permission_content, SelectPermissionsUtils.getAppName(context), title, desc);

                    popTitleView = new SelectConfirmPopTitleView(context, title + "权限申请", content, mipTxt, "去设置", new SelectConfirmPopTitleView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            popTitleView.dismiss();
                            permissionListener.permissionDenied(false);
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            popTitleView.dismiss();
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            permissionListener.permissionSettting();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });

                    if (!popTitleView.isShowing())
                        popTitleView.showPopupWindow();

                    return;
                }
            }
        }

        // Reached when this call built no popup, for example when every missing permission still
        // allows a rationale or when all are granted. The listener is told of a refusal unless a
        // popup from an earlier call is still visible.
        if (popTitleView == null || (popTitleView != null && !popTitleView.isShowing())) {
            permissionListener.permissionDenied(false);
        }

    }

}
