// Stand-in for Tencent MMKV (its native library can't load on the JVM): the same key-value store over SharedPreferences; Parcelables are kept as marshalled bytes.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * cryptKey is ignored, so values are stored unencrypted here, unlike Tencent MMKV, which
     * encrypts a store opened with a crypt key.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) { return mmkvWithID("mmkv.default", mode); }

    /**
     * mode is ignored: every store is one private SharedPreferences file, whereas Tencent MMKV
     * opened with MULTI_PROCESS_MODE keeps a store consistent across processes.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(appContext.getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }

    public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }

    public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }

    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    public MMKV putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return this; }

    public MMKV putFloat(String key, float value) { prefs.edit().putFloat(key, value).apply(); return this; }

    public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); return this; }

    public MMKV putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); return this; }

    public MMKV putString(String key, String value) { prefs.edit().putString(key, value).apply(); return this; }

    public MMKV remove(String key) { prefs.edit().remove(key).apply(); return this; }

    public void clearAll() { prefs.edit().clear().apply(); }

    public boolean containsKey(String key) { return prefs.contains(key); }

    public boolean encode(String key, Parcelable value) {
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            prefs.edit().putString(key, Base64.encodeToString(p.marshall(), Base64.NO_WRAP)).apply();
            return true;
        } finally {
            p.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T decodeParcelable(String key, Class<T> tClass) {
        String s = prefs.getString(key, null);
        if (s == null || tClass == null) return null;
        byte[] bytes = Base64.decode(s, Base64.NO_WRAP);
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(p);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Parcelable without CREATOR: " + tClass, e);
        } finally {
            p.recycle();
        }
    }
}
