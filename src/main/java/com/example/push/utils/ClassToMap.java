/*
 * Converts an object into a string-to-string map by serializing it to JSON with Gson and parsing
 * that JSON back as a map, and can URL-encode a map's values in place.
 */
package com.example.push.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/***
 * 对象转Map
 */
public class ClassToMap {

    public static Map<String, String> objectToMap(Object o) {
        Gson gson = new Gson();
        return (Map) gson.fromJson(gson.toJson(o), new TypeToken<Map<String, String>>() {
        }.getType());
    }


    /**
     * 特殊字符处理
     */
    public static void urlEncode2Values(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        for (String key : params.keySet()) {
            // Null and empty values are left untouched; others are UTF-8 form encoded, so "a b&c"
            // becomes "a+b%26c".
            if (params.get(key) != null && !"".equals(params.get(key))) {
                try {
                    params.put(key, URLEncoder.encode(params.get(key), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
