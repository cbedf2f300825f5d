/*
 * Builds AES/CBC/PKCS7 ciphers over one Android keystore key, whose alias is the package name
 * prefixed with keyStore. The key is created to require user authentication for each use.
 * createEncryptCipher deletes that key first, so every encrypt run starts with a new key, while
 * createDecryptCipher reuses the stored key with the caller's IV. As a result, data can only be
 * decrypted with the IV from the latest encrypt cipher. Failures in either public method surface
 * as IllegalStateException.
 */
package com.dravator.ydrm.core.biometric;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.dravator.ydrm.common.util.AppUtil;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeyStoreCipherFactory {

    private final  String keyAlias = "keyStore" + AppUtil.getAppPackageName();


    @RequiresApi(api = Build.VERSION_CODES.M)
    private SecretKey createKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(keyAlias,
                KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build();

        keyGenerator.init(keyGenParameterSpec);
        return keyGenerator.generateKey();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private SecretKey getOrCreateKey() {
        KeyStore keyStore = null;
        SecretKey key = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) opens the Android keystore; it takes no file or password.
            keyStore.load(null);
            if (keyStore.isKeyEntry(keyAlias)) {
                KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
                key = secretKeyEntry.getSecretKey();
            } else {
                key = createKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return key;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher createEncryptCipher() {
        KeyStore keyStore = null;
        Cipher cipher = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore != null && keyStore.containsAlias(keyAlias)) {
                // Removing the entry forces getOrCreateKey to generate a new key below, and
                // anything encrypted under the old key becomes unreadable.
                keyStore.deleteEntry(keyAlias);
            }
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // No IV is supplied, so the cipher generates one. It must be saved through getIV for a
            // later createDecryptCipher call.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        return cipher;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher createDecryptCipher(byte[] ivSpec) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Must be the 16-byte IV saved from the matching encrypt cipher.
            IvParameterSpec iv = new IvParameterSpec(ivSpec);
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), iv);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return cipher;
    }
}
