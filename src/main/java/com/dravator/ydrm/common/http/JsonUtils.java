/*
 * Turns objects into JSON text and JSON text back into a given class, all through one Gson
 * instance kept for the whole process.
 */
package com.dravator.ydrm.common.http;

import com.google.gson.Gson;

/**
 * Gson conversions shared by the app.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
