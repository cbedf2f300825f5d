// Stand-in for the Umeng common SDK's UMConfigure (not served here): keeps the app key and channel; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey, channel;
    private static boolean logEnabled, initialized;

    public static void preInit(Context context, String key, String chan) {
        appKey = key;
        channel = chan;
    }

    /**
     * deviceType and pushSecret are ignored here, unlike the Umeng SDK, which uses them.
     */
    public static void init(Context context, String key, String chan, int deviceType, String pushSecret) {
        appKey = key;
        channel = chan;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppkey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
