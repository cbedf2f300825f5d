/*
 * Plain static storage: the values stay null until init is called and are overwritten by each
 * later call. The push screens read the site id from here when they build requests.
 */
package com.example.push.app;

import com.example.push.utils.PushLogTool;

/**
 * Push library settings, set before each push screen opens: the sceneapi address (ending in "/"),
 * the site id sent with every request, and whether the push log is printed.
 */
public class PushConfigure {

    private static String pushAddressIp;
    private static String siteId;

    public static void init(String pushAddressIp, String siteId, boolean debug) {
        PushConfigure.pushAddressIp = pushAddressIp;
        PushConfigure.siteId = siteId;
        // Sets a global switch, so it affects all push logging in the process.
        PushLogTool.LOG_ENABLE = debug;
    }

    public static String getPushAddressIp() {
        return pushAddressIp;
    }

    public static String getSiteId() {
        return siteId;
    }
}
