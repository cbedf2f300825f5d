/*
 * Static helpers that query this app and other packages through PackageManager, read screen size
 * from the default display, start the system install and uninstall screens through intents, read a
 * process name from /proc, and compare dotted version strings. The methods share no state, and
 * each call asks the platform afresh. When a lookup fails with NameNotFoundException, the getters
 * return fixed fallback values instead of throwing. uninstallApp checks the package with
 * isAppInstalled before it starts the uninstall screen.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class AppUtil {

    /**
     * Uses the context from AppUtils.getContext() instead of a parameter, so that context must be
     * set before the first call. On NameNotFoundException the trace is printed and a fixed package
     * string is returned.
     */
    public static String getAppPackageName() {
        PackageManager manager = AppUtils.getContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(AppUtils.getContext().getPackageName(), 0);
            return info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "com.dravator.ydsg";
    }

    public static int getScreenWidth(Context act) {
        WindowManager manager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        //获取屏幕分辨率到DisplayMetrics对象中
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * A random UUID has four hyphens; removing them leaves 32 hex characters.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static int getScreenHeight(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 若app已安装则发起卸载
     */
    public static boolean uninstallApp(Context context, String packName) {
        // Despite its name, this flag only records whether the package is present. A true result
        // means the delete screen was started, not that the user finished uninstalling.
        boolean uninstallSuccess = isAppInstalled(context, packName);
        if (uninstallSuccess) {
            // The "package:" scheme URI tells ACTION_DELETE which package to remove.
            Uri packageURI = Uri.parse("package:" + packName);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            context.startActivity(uninstallIntent);
            return true;
        }
        return false;
    }

    /**
     * 安装APK
     */
    public static void installApk(File apk, Context context) {
        // A missing file ends the call without any signal to the caller.
        if (!apk.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        // 加入这个判断
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The authority is the package name with "fileProvider" appended directly, with no
            // separator. It must match the authority declared for the provider.
            Uri apkUri = FileProvider.getUriForFile(context, AppUtil.getAppPackageName() + "fileProvider", apk);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        // NEW_TASK lets the install screen start even when the context is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * 检测app是否在手机中安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name returns false before any PackageManager lookup.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        ApplicationInfo info;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data. Any entry found counts as installed, and the returned info is not read.
            info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取APP版本号
     */
    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 is returned when this app's own package lookup fails.
        return 0;
    }

    //获取手机品牌
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 读取进程名字
     */
    public static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }


    /**
     * 比较两个版本号
     *
     * @return 1 前者更高，-1 后者更高，0 相同
     */
    public static int compareVersion(String former, String latter) {
        // Every part is parsed as an int, so a non-numeric part throws NumberFormatException.
        // Example: "1.10" vs "1.9" compares 10 with 9 and returns 1, unlike a string compare.
        // Example: "1.2.0" vs "1.2" matches 1 and 2, then the leftover 0 is zero, so the result is
        // 0.
        String[] formerVersions = former.split("\\.");// 注意此处为正则匹配，不能用"."；
        String[] latterVersions = latter.split("\\.");
        int verLen1 = formerVersions.length;
        int verLen2 = latterVersions.length;

        int i = 0, j = 0;
        // i and j always advance together, so they stay equal while the shared parts are compared
        // pair by pair.
        while (i < verLen1 && j < verLen2) {
            if (Integer.parseInt(formerVersions[i]) > Integer.parseInt(latterVersions[j])) {
                return 1;
            } else if (Integer.parseInt(formerVersions[i]) < Integer.parseInt(latterVersions[j])) {
                return -1;
            } else {
                ++i;
                ++j;
            }
        }

        // Leftover parts of the longer version decide the result only when one of them is
        // non-zero.
        while (i < verLen1) {
            if (Integer.parseInt(formerVersions[i]) != 0) {
                return 1;
            }
            ++i;
        }

        while (j < verLen2) {
            if (Integer.parseInt(latterVersions[j]) != 0) {
                return -1;
            }
            ++j;
        }

        return 0;
    }

    /**
     * 获取APP版本名
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A fixed version name is returned when the lookup fails.
        return "1.0.1";
    }

}
