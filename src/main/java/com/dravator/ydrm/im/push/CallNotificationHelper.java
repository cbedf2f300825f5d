/*
 * Posts and removes an ongoing-call notification. setup must run first: it fetches the application
 * context, the name string that goes into the text, and the NotificationManager, and
 * showNotification does nothing until the manager is set. The notification is built on the first
 * show and reused after that. Each show or cancel also updates a static SparseArray shared by all
 * instances, so other code can see what this helper has posted.
 */
package com.dravator.ydrm.im.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.im.R;

/**
 * 来电提醒通知栏状态提醒
 */
public class CallNotificationHelper {

    /**
     * Keyed by notification id, the same id passed to notify and cancel.
     */
    private static SparseArray<Notification> notifications = new SparseArray<>();

    private NotificationManager notificationManager;

    private Context context;

    private String aChatConnect;

    private Notification aChatConnectNotification;

    /**
     * Built lazily, so later shows reuse one instance. The PendingIntent wraps an empty Intent,
     * and FLAG_NO_CLEAR keeps the entry from being removed by a clear-all.
     */
    private void ensureNotification() {
        if (aChatConnectNotification == null) {
            Intent avchatNotIntent = new Intent();
            String lsString = String.format(context.getString(R.string.avchat_notification), aChatConnect);
            aChatConnectNotification = buildNotification(
                    PendingIntent.getActivity(context, 0x6f, avchatNotIntent, PendingIntent.FLAG_UPDATE_CURRENT),
                    context.getString(R.string.in_call),
                    lsString,
                    lsString,
                    false, false);
            aChatConnectNotification.flags |= Notification.FLAG_NO_CLEAR;
        }
    }

    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public void setup() {
        context = BaseApplication.instance().getApplicationContext();
        aChatConnect = context.getString(R.string.command_center);
        notificationManager = (NotificationManager) BaseApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification buildNotification(PendingIntent pendingIntent, String title, String content, String ticker,
                                           boolean ring, boolean vibrate) {
        // Auto-cancel removes the entry once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title).setContentText(content).setTicker(content).setAutoCancel(true).setContentIntent(pendingIntent)
                .setTicker(ticker)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher);

        // Lights are always on, and vibrate and ring add their own defaults. The call notification
        // is built with both set to false, so it gets lights only.
        int defaults = vibrate ? Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE : Notification.DEFAULT_LIGHTS;
        builder.setDefaults(ring ? defaults | Notification.DEFAULT_SOUND : defaults);

        return builder.build();
    }


    /**
     * true posts or refreshes the notification under the fixed id and records it. false cancels
     * that id and drops the record.
     */
    public void showNotification(boolean show) {
        if (notificationManager != null) {
            if (show) {
                ensureNotification();
                notificationManager.notify(0x6f, aChatConnectNotification);
                notifications.put(0x6f, aChatConnectNotification);
            } else {
                notificationManager.cancel(0x6f);
                notifications.remove(0x6f);
            }
        }
    }
}
