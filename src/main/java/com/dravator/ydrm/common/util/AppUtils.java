/*
 * Keeps one application-wide Context, stored by init, and offers static helpers built on it or on
 * a passed Context: package info lookups, string resources, the debuggable flag, adding a
 * fragment, and finding the Activity behind a View. init must run before getContext, isDebuggable
 * or getString2, since those read the stored field. Package lookups swallow failures and return
 * fallback values instead of throwing.
 */
package com.dravator.ydrm.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AppUtils{

    /**
     * Throwing here, rather than leaving an empty private constructor, also stops instantiation
     * through reflection.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Holds the application Context, not the one passed to init, so keeping it in a static field
     * does not hold on to an Activity; null until init runs.
     */
    private static Context context;

    /**
     * Get the context of Application.
     *
     * @return the context of Application.
     */
    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    public static boolean isDebuggable() {
        // A package name that StringUtils2 reports as blank, or a failed lookup, both yield false;
        // otherwise the result is the FLAG_DEBUGGABLE bit of the app's ApplicationInfo.
        if (StringUtils2.isBlank(context.getPackageName())) {
            return false;
        }
        try {
            final ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 0);
            return (null != info) && ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null on any exception, so callers supply their own defaults.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo2(context);
        // Falls back to "1.0.0" when the package info lookup failed.
        return pi == null ? "1.0.0" : pi.versionName;
    }


    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        AppUtils.context = context.getApplicationContext();
    }


    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo2(context);
        // 0 is the fallback when the package info lookup failed.
        return pi == null ? 0 : pi.versionCode;
    }


    public static String getString2(
            @androidx.annotation.StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static void addFragment(@androidx.annotation.NonNull FragmentManager fragmentManager,
                                   @androidx.annotation.NonNull Fragment fragment, int frameId) {
        requireNonNull(fragmentManager);
        requireNonNull(fragment);
        final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // yet attached when this method returns.
        transaction.commit();
    }


    /**
     * 获取 meta-data 信息
     */
    public static String getMetaData(Context context, String key) {
        // Starts as the empty string, which is returned when no PackageInfo is found or the name
        // lookup throws; a key absent from the meta-data gives null from Bundle.getString.
        String metaStr = "";
        try {
            PackageInfo packageInfo = getPackageInfo2(context);

            if (packageInfo != null) {
                ApplicationInfo info = context
                        .getPackageManager()
                        .getApplicationInfo(packageInfo.packageName,
                                PackageManager.GET_META_DATA);
                metaStr = info.metaData.getString(key);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaStr;
    }


    public static <T> T requireNonNull(T obj) {
        // throw null raises a NullPointerException without a message.
        if (obj == null)
            throw null;
        return obj;
    }


    @androidx.annotation.NonNull
    public static Activity getActivity(View view) {
            Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity appears, e.g. a ContextThemeWrapper
        // around an Activity takes one step through getBaseContext.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        // Reached when the chain ends at a Context that is neither an Activity nor a wrapper, such
        // as a view built from the application context.
        throw new IllegalStateException("View " + view + " is not attached to an Activity");
    }


}
