/*
 * Produces a device identifier once and reuses it afterwards. A value already cached in UserCache
 * wins. Otherwise the id is derived from ANDROID_ID, then from the telephony device id when
 * READ_PHONE_STATE is granted, and finally from a random UUID. The result is saved to the cache
 * before it is returned with its dashes removed.
 */
package com.dravator.ydrm.dao.account;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.api3.UserCache;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdHelper {

    /**
     * 获取手机deviceid，生成后缓存，返回去掉"-"的结果
     */
    public static String getDeviceId2() {
        String deviceId = "";
        try {
            UserCache cache = new UserCache(AppUtils.getContext());
            // The value saved below keeps its dashes, and they are stripped on every return, so a
            // UUID always comes back as 32 hex characters whether it was cached or freshly made.
            deviceId = cache.getAppId();
            if (TextUtils.isEmpty(deviceId)) {
                String androidid = Settings.Secure.getString(BaseApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidid)) {
                    // A name-based UUID built from the same bytes is always the same, so one
                    // ANDROID_ID always maps to one id.
                    UUID uuid = UUID.nameUUIDFromBytes(androidid.getBytes(StandardCharsets.UTF_8));
                    deviceId = uuid.toString();
                } else if (ContextCompat.checkSelfPermission(AppUtils.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    final TelephonyManager tm = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    String device = tm.getDeviceId();
                    if (!TextUtils.isEmpty(device)) {
                        UUID uuid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8));
                        deviceId = uuid.toString();
                    }
                }
                // Reached when both sources were empty or the permission was missing. A random
                // UUID only stays stable because it is cached on the next step.
                if (TextUtils.isEmpty(deviceId)) {
                    UUID uuid = UUID.randomUUID();
                    deviceId = uuid.toString();
                }
                cache.saveAppId(deviceId);
                return deviceId.replace("-", "");
            } else {
                return deviceId.replace("-", "");
            }
        } catch (Exception e) {
            // Any exception along the way yields the empty string, and because saveAppId is the
            // last step before returning, nothing new is cached in that case.
            e.printStackTrace();
            return "";
        }
    }

}
