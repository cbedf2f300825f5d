/*
 * Keeps one CacheStore per directory in a static map and stores each key in a file named after the
 * key's hashCode. Every typed put turns its value into bytes and funnels into put(String, byte[]),
 * and every typed get reads through getAsBinary. These two synchronized methods are the only ones
 * touching disk, which serialises file access per directory. marshall and unmarshall only convert
 * between Parcelable and bytes; storing those bytes is left to the caller.
 */
package com.dravator.ydrm.common.data.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Key/value store with one file per key in a directory (strings, bytes, serializable objects,
 * bitmaps, parcelables as marshalled bytes).
 */
public class CacheStore {
    /**
     * Keyed by absolute path, so two File objects naming the same directory share one store and
     * its lock.
     */
    private static final Map<String, CacheStore> STORES = new HashMap<>();
    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
        // Creates the directory if it is missing, on first use.
        dir.mkdirs();
    }

    public static CacheStore get(Context context) {
        return get(new File(context.getCacheDir(), "CacheStore"));
    }

    public static synchronized CacheStore get(File dir) {
        String key = dir.getAbsolutePath();
        if (!STORES.containsKey(key)) STORES.put(key, new CacheStore(dir));
        return STORES.get(key);
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, possibly negative, so the key text
        // never appears on disk.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, byte[] value) {
        // Each put overwrites the whole file; any failure, including a null array, is only
        // printed, so callers get no signal.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(String key, String value) {
        // A String value binds to this overload, not the Serializable one, so it must be read back
        // with getAsString; getAsObject on it returns null.
        put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        // If serialisation fails, nothing is written and any earlier file for the key stays as it
        // was.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            put(key, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        put(key, bytes.toByteArray());
    }

    public synchronized byte[] getAsBinary(String key) {
        File f = file(key);
        try {
            // A missing file and an unreadable one both return null.
            return f.exists() ? Files.readAllBytes(f.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        byte[] b = getAsBinary(key);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] b = getAsBinary(key);
        if (b == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b))) {
            // Any read problem, including a class that cannot be found, gives null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap getAsBitmap(String key) {
        byte[] b = getAsBinary(key);
        // decodeByteArray returns null when the bytes are not an image, e.g. a string stored under
        // the same key.
        return b == null ? null : BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    public synchronized boolean remove(String key) {
        // true only when a file existed and was deleted.
        return file(key).delete();
    }

    public byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // The bytes are copied out before recycle, so the Parcel goes back to the pool right away.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewound to 0 so reading starts at the beginning; the caller owns the returned Parcel and
        // must recycle it.
        parcel.setDataPosition(0);
        return parcel;
    }
}
