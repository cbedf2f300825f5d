/*
 * Loads a properties file from assets once and answers key lookups, then builds gateway-based URLs
 * from the result. getGatewayUrl and resolve work before init too, falling back to a local
 * address.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads assets/gateway.properties, the config that ships with the app. The gateway address
 * (gateway.url) is overridden by the Java system property ydrm.gateway; every host the app calls
 * is built from it.
 */
public class AppConfig {
    private static Properties props;

    public static synchronized void init(Context context) {
        // Later calls do nothing, even if the first load failed, since the empty Properties is
        // still stored.
        if (props != null || context == null) return;
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open("gateway.properties")) {
            p.load(in);
        } catch (Exception e) {
            LogUtils.error("gateway.properties: " + e.getMessage());
        }
        props = p;
    }

    public static String getValue(String key) {
        return props == null ? null : props.getProperty(key);
    }

    public static String getConfig(String key) {
        return getValue(key);
    }

    /** Gateway base URL, always ending in "/". */
    public static String getGatewayUrl() {
        String url = System.getProperty("ydrm.gateway");
        // Order of choice: the system property, then gateway.url from the file, then the local
        // default.
        if (url == null || url.isEmpty()) url = getValue("gateway.url");
        if (url == null || url.isEmpty()) url = "http://127.0.0.1:8686/";
        return url.endsWith("/") ? url : url + "/";
    }

    /** A path such as "mtwgateway/mtwApi/mtw/notice" against the gateway; full URLs stay as they are. */
    public static String resolve(String path) {
        if (path == null) path = "";
        if (path.matches("^(https?|wss?)://.*")) return path;
        return getGatewayUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The gateway's WebSocket form (ws:// or wss://) joined with a path. */
    public static String resolveSocket(String path) {
        return resolve(path).replaceFirst("^http", "ws");
    }
}
