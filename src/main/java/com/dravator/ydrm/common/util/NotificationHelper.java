/*
 * Creates notification channels, posts notifications, and checks whether the app and a given
 * channel may show them. Posting goes through buildAndShowNotification, which first calls
 * ensureChannelEnabled. That method uses areNotificationsEnabled and openNotificationSettings, so
 * a blocked notification is not posted and the matching settings screen opens instead. On Android
 * O and later, channel IDs passed in must match channels already registered, for example by
 * createDefaultChannels.
 */
package com.dravator.ydrm.common.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dravator.ydrm.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * NotificationCompat 辅助类
 */
public class NotificationHelper {
    public static int notifyCounter;

    /**
     * Registers one channel with badges and vibration off, blue lights on, public lockscreen
     * visibility and Do Not Disturb bypass requested. Re-creating an existing ID does not override
     * settings the user has already changed.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void createChannel(Context context, String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(false);
        channel.enableLights(true);
        channel.enableVibration(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setLightColor(Color.BLUE);
        channel.setBypassDnd(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * Call before posting on Android O and later. Below O there are no channels and this does
     * nothing.
     */
    public static void createDefaultChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, "downLoad", "下载通知", NotificationManager.IMPORTANCE_HIGH);
            createChannel(context, "otherMsg", "其他通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void showNotification(Context context, String title, String contentText, RemoteViews view,String channelId,PendingIntent pendingIntent) {
        // Always posts with ID 0, so each call replaces whatever notification was last shown with
        // ID 0.
        showNotificationWithId(context, title, contentText, view, 0,channelId,pendingIntent);
    }

    public static void showNotificationWithId(Context context, String title, String contentText, RemoteViews view, int notifyId,String channelId,PendingIntent pendingIntent) {
        // Passes zero icons, no subtext or ticker and default flags 0, so the launcher icon and
        // the fallback ticker text are used.
        buildAndShowNotification(context, 0, 0, title, null, contentText, 0, null, view, notifyId,channelId,pendingIntent);
    }

    /**
     * 构建并显示通知；通知或渠道被关闭时不显示
     */
    public static void buildAndShowNotification(Context context, int largeIconRes, int smallIconRes, String contentTitle, String subText, String contentText, int defaultConfig, String tickerText, RemoteViews view, int notifyId,String channelId,PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From KitKat on, a disabled app or channel ends the call here without posting.
        // ensureChannelEnabled has already opened a settings screen in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!ensureChannelEnabled(context, manager, channelId))
                return;
        }

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // Zero resource IDs fall back to the launcher icon, and empty strings become null so that
        // field is left out. An empty ticker gets a default message. The same pendingIntent serves
        // as both the tap action and the full-screen intent, and auto-cancel removes the
        // notification once it is tapped.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconRes == 0 ? R.mipmap.ic_launcher : largeIconRes))
                .setSmallIcon(smallIconRes == 0 ? R.mipmap.ic_launcher : smallIconRes)
                .setContentText(TextUtils.isEmpty(contentText) ? null : contentText)
                .setContentTitle(TextUtils.isEmpty(contentTitle) ? null : contentTitle)
                .setSubText(TextUtils.isEmpty(subText) ? null : subText)
                .setDefaults(defaultConfig)
                .setTicker(TextUtils.isEmpty(tickerText) ? "您有一条新的消息" : tickerText)
                .setContent(view)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setPriority(1)
                .setContentIntent(pendingIntent)
                .setVisibility(1)
                .setFullScreenIntent(pendingIntent, true);

        // Posting again with the same notifyId updates the existing notification instead of adding
        // another.
        manager.notify(notifyId, builder.build());
    }

    /**
     * 检查应用通知及指定渠道是否开启，未开启时跳转到通知设置界面
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Boolean ensureChannelEnabled(Context context, NotificationManager notificationManager, String channelId) {
        // If the app's notifications are off, the app-level settings screen opens and false is
        // returned without checking the channel.
        boolean areEnabled = areNotificationsEnabled(context);
        Boolean isChannelEnabled;
        if (!areEnabled) {
            openNotificationSettings(context, null);
            isChannelEnabled = false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getNotificationChannel returns null for an unknown ID. channelId must therefore
                // name a channel that has already been created, or the importance check below
                // throws.
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                // A channel the user set to no importance counts as disabled, and that channel's
                // own settings page is opened.
                if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    openNotificationSettings(context, notificationChannel.getId());
                    isChannelEnabled = false;
                } else {
                    isChannelEnabled = true;
                }
            } else {
                isChannelEnabled = true;
            }
        }
        return isChannelEnabled;
    }

    /**
     * APP的通知是否开启了
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean areNotificationsEnabled(Context context) {
        boolean areEnabled = false;
        // Android N and later expose the check directly; older versions query AppOpsManager by
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            areEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up by name. Any
                // reflection failure is printed and leaves the result false, so notifications are
                // treated as disabled.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotification);
                // The field is static, so the argument to get is ignored and the constant's value
                // is read.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                ApplicationInfo appInfo = context.getApplicationInfo();
                int uid = appInfo.uid;
                String pkg = context.getPackageName();
                // Only MODE_ALLOWED for this app's UID and package counts as enabled.
                areEnabled = ((Integer) checkOpMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return areEnabled;
    }

    public static final String opPostNotification = "OP_POST_NOTIFICATION";

    /**
     * 跳转应用设置通知界面
     */
    public static void openNotificationSettings(Context context, String channelIdString) {
        // Picks the most specific screen the running version supports. On O and later that is the
        // channel page when a channel ID is given, otherwise the app notification page. Before O
        // it is the app notification page via literal extras, then the app details page on KitKat,
        // then general settings on older versions.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelIdString)) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelIdString);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else {
                intent.setAction(Settings.ACTION_SETTINGS);
            }
        }
        // No new-task flag is added, so the context is expected to be an Activity.
        context.startActivity(intent);
    }
}
