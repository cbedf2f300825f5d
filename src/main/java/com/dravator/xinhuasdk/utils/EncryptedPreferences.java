/*
 * Stores every value as text in a private SharedPreferences file, AES-encrypted under a key built
 * from the SHA-256 of a password and kept as Base64. Builder picks the file name and password.
 * Every getter goes through read, which decrypts the entry, and returns the caller's default when
 * the entry is missing or cannot be decrypted. Writes go through an EncryptedEditor, whose typed
 * puts all encrypt the String.valueOf text of the value. As a result, any getter can read any
 * entry whose text it can parse.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose values are stored AES-encrypted with a key derived from a password.
 * remove and clear take effect at once; puts take effect on apply.
 */
public final class EncryptedPreferences {
    private final SharedPreferences prefs;
    private final SecretKeySpec key;

    private EncryptedPreferences(Context context, String name, String password) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        try {
            // A Builder used without withPassword passes null; getBytes then throws, and the catch
            // below turns that into an IllegalStateException from build.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            // Only the first 16 of the 32 digest bytes are used, giving an AES-128 key. The same
            // password always yields the same key, so values written earlier stay readable.
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String crypt(int mode, String value) {
        try {
            // A new Cipher is made on every call, so no cipher state carries over between calls.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, key);
            if (mode == Cipher.ENCRYPT_MODE) {
                // NO_WRAP keeps the stored text on one line, and decryption below must decode with
                // the same flag.
                return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, the wrong key or broken padding, gives null, and
            // the getters treat null as a missing entry.
            return null;
        }
    }

    private String read(String key) {
        String stored = prefs.getString(key, null);
        return stored == null ? null : crypt(Cipher.DECRYPT_MODE, stored);
    }

    public String getString(String key, String defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = read(key);
        // parseBoolean never throws: any text other than "true", ignoring case, reads as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = read(key);
        // Values are parsed from text, so an entry written by putBoolean throws
        // NumberFormatException here, because "true" is not an int, while one written by putInt
        // reads fine through getLong as well.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public float getFloat(String key, float defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public EncryptedEditor edit() {
        return new EncryptedEditor();
    }

    public final class EncryptedEditor {
        /**
         * Each EncryptedEditor has one platform editor, and puts are staged on it until apply.
         */
        private final SharedPreferences.Editor editor = prefs.edit();

        private EncryptedEditor put(String key, Object value) {
            // For example, putInt(key, 42) stores the encryption of "42", and putFloat(key, 1.5f)
            // stores that of "1.5".
            editor.putString(key, crypt(Cipher.ENCRYPT_MODE, String.valueOf(value)));
            return this;
        }

        public EncryptedEditor putString(String key, String value) {
            // Without this, String.valueOf would store the text "null"; instead the entry is
            // removed at the next apply.
            if (value == null) {
                editor.remove(key);
                return this;
            }
            return put(key, value);
        }

        public EncryptedEditor putBoolean(String key, boolean value) {
            return put(key, value);
        }

        public EncryptedEditor putInt(String key, int value) {
            return put(key, value);
        }

        public EncryptedEditor putLong(String key, long value) {
            return put(key, value);
        }

        public EncryptedEditor putFloat(String key, float value) {
            return put(key, value);
        }

        public EncryptedEditor remove(String key) {
            // apply runs on the shared editor, so any puts staged earlier on this editor are
            // written at the same moment.
            editor.remove(key).apply();
            return this;
        }

        public EncryptedEditor clear() {
            // As with remove, apply here also writes whatever this editor has staged so far.
            editor.clear().apply();
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }

    public static final class Builder {
        private final Context context;
        private String password;
        /**
         * This file name is used unless withPreferenceName replaces it.
         */
        private String name = "encrypted_prefs";

        public Builder(Context context) {
            // The application context is kept when there is one, so the preferences object does
            // not hold on to an Activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder withPreferenceName(String name) {
            this.name = name;
            return this;
        }

        public EncryptedPreferences build() {
            // Each call opens the named file with a key derived again from the current password.
            return new EncryptedPreferences(context, name, password);
        }
    }
}
