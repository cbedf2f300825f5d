/*
 * Reads and writes values in the app's default SharedPreferences, which are held in a static field
 * and loaded on first use. Primitive getters return fixed defaults for missing keys. Lists and
 * maps are stored as Gson JSON strings, and string arrays as "#"-joined text. Writes use apply, so
 * the disk write is queued while later reads already see the new value in memory.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpUtil {

    /**
     * Shared by every method. initPrefs sets it once, and nothing resets it.
     */
    private static SharedPreferences prefs;

    /**
     * Unlike the other methods, this uses the given context and leaves the cached field untouched.
     */
    public static SharedPreferences getDefaultPrefs(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    private static void initPrefs(Context context) {
        if (prefs == null) {
            // The context parameter is not used here. AppUtils.getContext() supplies the context,
            // so it must be ready before the first read or write.
            prefs = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());
        }

    }

    public static boolean getBoolean(Context context, String name) {

        if (prefs == null) {
            initPrefs(context);
        }

        return prefs.getBoolean(name, false);
    }

    public static Float getFloat(Context context, String name) {

        if (prefs == null) {
            initPrefs(context);
        }

        // The result is a boxed Float, and a missing key gives 0.
        return prefs.getFloat(name, 0);
    }

    public static long getLong(Context context, String name) {

        if (prefs == null) {
            initPrefs(context);
        }

        return prefs.getLong(name, 0);
    }

    public static String getString(Context context, String name) {

        if (prefs == null) {
            initPrefs(context);
        }
        return prefs.getString(name, "");
    }


    public static int getInt(Context context, String name, int defaultValue) {

        if (prefs == null) {
            initPrefs(context);
        }

        // getInt is the only getter that takes a caller-supplied default.
        return prefs.getInt(name, defaultValue);
    }


    public static void putInt2(Context context, String name, int value) {

        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putInt(name, value).apply();
    }

    public static void putLong2(Context context, String name, long value) {

        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putLong(name, value).apply();
    }

    public static <K, V> Map<K, V> getMap(Context context, String key) {
        Map<K, V> data = new LinkedHashMap<>();

        if (prefs == null) {
            initPrefs(context);
        }

        // A missing key and an empty string both return an empty LinkedHashMap.
        String value = prefs.getString(key, null);
        if (TextUtils.isEmpty(value))
            return data;

        // data.getClass() is a raw LinkedHashMap, so Gson builds keys as strings, numbers as
        // Double and nested objects as maps. K and V are unchecked.
        data = new Gson().fromJson(value, data.getClass());
        return data;
    }

    public static void putFloat2(Context context, String name, float value) {

        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putFloat(name, value).apply();
    }


    public static void putBoolean2(Context context, String name, boolean value) {

        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putBoolean(name, value).apply();
    }


    public static void putString2(Context context, String name, String value) {

        if (prefs == null) {
            initPrefs(context);
        }
        prefs.edit().putString(name, value).apply();
    }


    /**
     * 将list 转化为string
     */
    public static <T> void putList(Context context, String string, List<T> list) {

        if (prefs == null) {
            initPrefs(context);
        }

        // A null or empty list removes the key, so getList then returns an empty list.
        if (list == null || list.size() <= 0) {
            prefs.edit().remove(string).apply();

        } else {
            String value = new Gson().toJson(list);
            prefs.edit().putString(string, value).apply();
        }
    }


    public String[] getStringArray(Context context, String key) {
        if (prefs == null) {
            initPrefs(context);
        }
        String value = prefs.getString(key, "");
        // Stored text ends with "#", and split drops trailing empty strings, so "a#b#" gives
        // ["a","b"]. A missing key gives "" and one empty element.
        return value.split("#");
    }

    public void putStringArray(Context context, String key, String[] s) {
        if (prefs == null) {
            initPrefs(context);
        }
        // A null or empty array leaves the stored value as it was. An element that itself contains
        // "#" reads back as several parts.
        if (s != null && s.length > 0) {
            String value = "";
            for (String str : s) {
                value += str;
                value += "#";
            }
            prefs.edit().putString(key, value).apply();
        }
    }


    /**
     * 将map保存到 shareprence
     */
    public static <K, V> void putMap(Context context, String key, Map<K, V> list) {
        if (prefs == null) {
            initPrefs(context);
        }

        // An empty or null map removes the key, the same as putList.
        if (list == null || list.size() <= 0)
            prefs.edit().remove(key).apply();
        else {
            String value = new Gson().toJson(list);
            prefs.edit().putString(key, value).apply();
        }
    }


    /**
     * 将string 转化为list
     */
    public static <T> List<T> getList(Class<T> cls, Context context, String string) {
        List<T> data = new ArrayList<>();
        if (prefs == null) {
            initPrefs(context);
        }
        String value = prefs.getString(string, null);

        // A missing key returns an empty list rather than null.
        if (value == null) {
            return data;
        } else {
            // T is erased here, so the element class is taken from cls.
            Type type = TypeToken.getParameterized(List.class, cls).getType();
            data = (List) new Gson().fromJson(value, type);
            return data;
        }

    }

}
