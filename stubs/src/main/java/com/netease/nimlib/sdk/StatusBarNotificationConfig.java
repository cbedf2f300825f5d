// Stand-in for the NIM SDK's StatusBarNotificationConfig (not served here): the fields the app sets.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public String notificationSound;
    public Class<? extends android.app.Activity> notificationEntrance;
}
