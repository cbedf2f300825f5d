/*
 * Implements KeyValueStore on MMKV. init initializes the library for the application, and the
 * first later access lazily opens the default single-process instance with a crypt key, which
 * every other method then uses. Primitives and strings pass straight through. Objects must be
 * Parcelable and are stored natively, while lists are serialized to JSON with Gson and kept as
 * strings.
 */
package com.dravator.xinhuasdk.storage.mmkv;

import android.app.Application;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import com.dravator.xinhuasdk.storage.KeyValueStore;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class MmkvStore implements KeyValueStore {

    private MMKV mmkv;


    /**
     * init must have run before this first call, since MMKV has to be initialized before an
     * instance is opened.
     */
    private MMKV getMmkv() {
        if (mmkv==null) {
            mmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE,"YOUR_CRYPT_KEY");
        }
        return mmkv;
    }
    @Override
    public void clear() {
        getMmkv().clearAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return getMmkv().getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return getMmkv().getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return getMmkv().getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return getMmkv().getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getMmkv().getString(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        getMmkv().putFloat(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        getMmkv().putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        getMmkv().putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        getMmkv().putString(key, value);
    }

    @Override
    public void remove(String key) {
        getMmkv().remove(key);
    }

    @Override
    public void init(Application application) {
        MMKV.initialize(application);
    }

    @Override
    public void putObject(String key, Object value)  {
        // Non-Parcelable values are refused with an exception rather than converted, unlike
        // PrefsStore, which serializes any object to JSON.
        if (value instanceof Parcelable) {
            getMmkv().encode(key, (Parcelable)value);
        } else {
            throw new UnsupportedOperationException("Object must implement Parcelable !");
        }
    }

    @Override
    public <T> T getObject(String key, Class<T> defaultValue) {
        // The class argument is the type to decode, not a default value; a non-Parcelable class
        // throws before anything is read.
        if (Parcelable.class.isAssignableFrom(defaultValue)) {
           return getMmkv().decodeParcelable(key, defaultValue);
        } else {
            throw new UnsupportedOperationException("Object must implement Parcelable !");
        }
    }

    @Override
    public void putList(String key, List<?> tObject)  {
        putString(key,new Gson().toJson( tObject));
    }

    @Override
    public <T> List<T> getList(String key, Type tObjectClass)  {
        // A missing key and a stored empty string both return null, never an empty list.
        String result = getString(key,"");
        if(!TextUtils.isEmpty(result)) {
            return new Gson().fromJson(result, tObjectClass);
        }else {
            return null;
        }
    }
}
