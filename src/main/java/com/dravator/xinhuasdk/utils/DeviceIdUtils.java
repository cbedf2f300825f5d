/*
 * Produces a per-install identifier string and caches it. getDeviceId returns the value stored in
 * private SharedPreferences. When none is stored, it builds one from Build fields, ANDROID_ID and
 * the serial, then saves it there. loadOrCreateId also keeps a copy in a hidden file on external
 * storage, or in the app files directory. That file is checked after preferences and before
 * generating, and an id read from it is copied back into preferences.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.UUID;

public class DeviceIdUtils {

    /**
     * 保存Id到文件
     */
    private static void saveIdToFile(Context context, String deviceId) {
        // Replaces any previous file content. An IOException is only printed, so the caller is not
        // told that the file copy is missing.
        File deviceFile = getIdFile(context);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(deviceFile);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            osw.write(deviceId);
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机的deviceId
     */
    public static String getDeviceId(Context context) {
        // Only preferences are consulted here. The file copy is neither read nor written, and a
        // generated id is saved to preferences for later calls.
        String deviceId = readIdFromPrefs(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateDeviceId(context);
            saveIdToPrefs(context, deviceId);
        }
        return deviceId;
    }

    /**
     * 利用android SDK里的参数拼装DeviceID
     */
    private static String generateDeviceId(Context context) {
        String serial = null;

        // Each term is the last digit of a field's length, so the string is "35" followed by ten
        // digits. For example, a BOARD of length 7 and a BRAND of length 12 add "7" then "2".
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);

        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            // Build.SERIAL is read by reflection. Any exception from the lookup or from toString
            // lands in the catch below, and a fixed suffix is used instead.
            serial = ANDROID_ID + android.os.Build.class.getField("SERIAL").get(null).toString();
            // The two int hash codes are widened into the UUID's high and low longs, so the same
            // inputs always give the same UUID string.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            // 无法读取SERIAL时使用固定字符串代替
            serial = ANDROID_ID + "SERIAL";
        }
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * 从文件中读取Id
     */
    private static String readIdFromFile(Context context) {
        // A missing or unreadable file takes the IOException branch and returns null.
        File deviceFile = getIdFile(context);
        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        try {
            fis = new FileInputStream(deviceFile);
            isr = new InputStreamReader(fis, "UTF-8");
            Reader reader = new BufferedReader(isr);
            int ch;
            // Reads one char at a time until read returns -1, keeping every character, trailing
            // newlines included.
            while ((ch = reader.read()) > -1) {
                sb.append((char) ch);
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 从sp中读取IMEI
     */
    private static String readIdFromPrefs(Context context) {
        // The preferences file and its key are both named IMEI. Returns null when the key was
        // never written.
        return context.getSharedPreferences("IMEI", Context.MODE_PRIVATE).getString("IMEI", null);
    }

    /**
     * 从缓存中获取ID,缓存中没有文件则重新生成并写入缓存
     */
    private static String loadOrCreateId(Context context) {
        String deviceId = readIdFromPrefs(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // Preferences hold nothing, so fall back to the file copy and write it back into
        // preferences.
        deviceId = readIdFromFile(context);
        if (!TextUtils.isEmpty(deviceId)) {
            saveIdToPrefs(context, deviceId);
            return deviceId;
        }

        // Neither store has an id, so the new one is written to the file first, then to
        // preferences.
        deviceId = generateDeviceId(context);
        saveIdToFile(context, deviceId);
        saveIdToPrefs(context, deviceId);
        return deviceId;
    }

    /**
     * 保存Id到sp
     */
    private static void saveIdToPrefs(Context context, String deviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("IMEI", Context.MODE_PRIVATE).edit();
        editor.putString("IMEI", deviceId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate readIdFromPrefs already sees the value.
        editor.apply();
    }

    /**
     * 获取ID文件
     */
    private static File getIdFile(Context context) {
        File file;
        // Only the MEDIA_MOUNTED state selects external storage. Both branches use the same
        // relative directory and hidden file name, and mkdirs creates any missing parent
        // directories.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) { // 优先保存到SD卡中
            File dir = new File(Environment.getExternalStorageDirectory(),
                    "system/cache/devices");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, ".DEVICES");
        } else { // SD卡不可用时保存到应用内部目录
            File dir = new File(context.getFilesDir(),
                    "system/cache/devices");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, ".DEVICES");
        }
        return file;
    }
}
