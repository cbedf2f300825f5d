// Stand-in for the Umeng share SDK's PlatformConfig (not served here): keeps each platform's keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> values = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        values.put("weixin.appId", appId);
        values.put("weixin.appSecret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        values.put("weixin.fileProvider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        values.put("sina.appKey", appKey);
        values.put("sina.appSecret", appSecret);
        values.put("sina.redirectUrl", redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        values.put("sina.fileProvider", authority);
    }

    /** A value set above, e.g. "weixin.appId" or "sina.redirectUrl". */
    public static String get(String key) {
        return values.get(key);
    }
}
