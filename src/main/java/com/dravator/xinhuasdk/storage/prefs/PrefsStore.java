/*
 * Implements KeyValueStore on EncryptedPreferences, which init opens with a password and keeps in
 * a static field shared by all instances. Writes go through an editor and apply(). Objects and
 * lists are both stored as Gson JSON strings and read back with Gson, so any type Gson can map
 * works.
 */
package com.dravator.xinhuasdk.storage.prefs;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.storage.KeyValueStore;
import com.dravator.xinhuasdk.utils.EncryptedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class PrefsStore implements KeyValueStore {

    /**
     * Static, so init on any instance configures them all; every method throws
     * NullPointerException until init has run.
     */
    private static EncryptedPreferences prefs;


    @Override
    public void init(Application application) {
        prefs = new EncryptedPreferences.Builder(application).withPassword("YOUR_CRYPT_KEY").build();
    }

    @Override
    public void clear() {
        prefs.edit().clear();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key,  defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key,  defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key,value).apply();
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key,value).apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key);
    }

    @Override
    public void putObject(String key, Object value)  {
        // Gson serializes any object, including null, which is stored as the JSON text null and
        // read back as null.
        String result = new Gson().toJson( value);
        prefs.edit().putString(key, result).apply();
    }

    @Override
    public <T> T getObject(String key, Class<T> defaultValue)  {
        // Reads with a null default so that a missing key returns null; the class argument is the
        // target type for Gson, not a default value.
        String result = prefs.getString(key, null);
        if (!TextUtils.isEmpty(result)) {
            return new Gson().fromJson(result, defaultValue);
        } else {
            return null;
        }

    }

    @Override
    public void putList(String key, List<?> tObject)  {
        putString(key,new Gson().toJson( tObject));
    }

    @Override
    public <T> List<T> getList(String key, Type tObjectClass)  {
        // Missing and empty entries both yield null. The Type argument lets Gson rebuild generic
        // element types, such as a TypeToken for a List of a model class.
        String result = getString(key,"");
        if(!TextUtils.isEmpty(result)) {
            return new Gson().fromJson(result, tObjectClass);
        }else {
            return null;
        }
    }
}
