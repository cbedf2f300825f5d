package com.dravator.xinhuasdk.storage;

import android.app.Application;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Storage contract behind StoreProvider. Callers must call init before any other method; the shown
 * implementations read from storage that only exists after init.
 */
public interface KeyValueStore {

    /**
     * Initialize the storage
     */
    void init(Application application);

    /**
     * Clear
     */
    void clear();

    /**
     * Get a boolean value
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Get a float value
     */
    float getFloat(String key, float defaultValue);

    /**
     * Get a integer value
     */
    int getInt(String key, int defaultValue);

    /**
     * Get a long value
     */
    long getLong(String key, long defaultValue);

    /**
     * Get a object value
     */
    <T> T getObject(String key, Class<T> defaultValue);

    /**
     * Get a list value
     */
    <T> List<T> getList(String key, Type tObjectClass);

    /**
     * Get a string value
     */
    String getString(String key, String defaultValue);

    /**
     * Put a boolean value
     */
    void putBoolean(String key, boolean value);

    /**
     * Put a float value
     */
    void putFloat(String key, float value);

    /**
     * Put a integer value
     */
    void putInt(String key, int value);

    /**
     * Put a long value
     */
    void putLong(String key, long value);

    /**
     * Put a string value
     */
    void putString(String key, String value);

    /**
     * Remove a entry
     */
    void remove(String key);

    /**
     * Put a object
     */
    void putObject(String key, Object value) ;

    /**
     * Put a list
     */
    void putList(String key, List<?> tObject);

}
