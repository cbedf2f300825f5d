/*
 * Persists user-level data in a CacheStore rooted at an external files subdirectory: the login
 * record and team avatars as Parcel-marshalled bytes, plus strings, ints and bitmaps under caller
 * keys. Parcelables are written through marshall and read back through unmarshall and CREATOR; an
 * entry that fails to read back is removed. Location start and end times are stored per user id,
 * taken from the stored login record, and fall back to defaults when unset.
 */
package com.dravator.ydrm.dao.api3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.common.data.cache.CacheStore;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

/**
 * 保存用户信息
 */

public class UserCache extends BaseCache {

    private CacheStore cache;

    public UserCache(Context context) {
        super(context);
        try {
            // If this throws, the exception is only printed and the field stays unset.
            cache = CacheStore.get(context.getExternalFilesDir("ydrm_cache"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserInfo(LoginBean userInfo) {
        // Passing null clears the stored login record.
        if (userInfo == null) {
            cache.remove("UserInfo");
            return;
        }
        try {
            byte[] values = cache.marshall(userInfo);
            // Null or empty output is not written, and a marshalling exception is swallowed, so
            // any earlier value stays.
            if (values != null && values.length > 0) {
                cache.put("UserInfo", values);
            }
        } catch (Exception e) {
        }
    }

    public String getAppId() {
        return cache.getAsString("app_id");
    }

    public LoginBean getUserInfo() {
        try {
            byte[] by = cache.getAsBinary("UserInfo");
            Parcel parcel = cache.unmarshall(by);
            return LoginBean.CREATOR.createFromParcel(parcel);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("getUserInfo error " + e.getMessage());
            cache.remove("UserInfo");
        }
        return null;
    }

    public String getEndLocTime(String dt) {
        // The key is built per user: for dt "42" it reads endLocTime_42, and an unset or empty
        // value gives 17:00.
        dt = "endLocTime_" + dt;
        if (TextUtils.isEmpty(cache.getAsString(dt))) {
            return "17:00";
        }
        return cache.getAsString(dt);
    }

    public int getIntValue(String indexes) {
        // A missing key reads as 0.
        return cache.getAsObject(indexes) == null ? 0 : (Integer) cache.getAsObject(indexes);
    }

    public String getStartLocTime(String dt) {

        dt = "startLocTime_" + dt;
        if (TextUtils.isEmpty(cache.getAsString(dt))) {
            // The start-time default ends with a tilde; the end-time default has none.
            return "08:00~";
        }
        return cache.getAsString(dt);
    }

    /**
     * 获取团队头像
     */
    public TeamImgBean getTeamImg(String id) {
        try {
            byte[] by = cache.getAsBinary(id);
            Parcel parcel = cache.unmarshall(by);
            return TeamImgBean.CREATOR.createFromParcel(parcel);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("getUserInfo error " + e.getMessage());
            cache.remove(id);
        }
        return null;
    }

    public void saveEndLocTime(String endLocTime) {
        if (!TextUtils.isEmpty(endLocTime)) {
            // The key uses the stored login record's user id, so getUserInfo must return a record
            // here.
            String dt = "endLocTime_" + getUserInfo().getUserId();
            cache.put(dt, endLocTime);
        }
    }

    public void saveStartLocTime(String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            String dt = "startLocTime_" + getUserInfo().getUserId();
            cache.put(dt, startTime);
        }
    }

    public void saveAppId(String appId) {
        cache.put("app_id", appId);
    }

    /**
     * 存储团队头像
     */
    public void saveTeamImg(TeamImgBean teamImgBean) {
        // Avatars are keyed by the bare contact id and share the key space with every other entry
        // in this store.
        String id = teamImgBean.getContactId();
        if (teamImgBean == null) {
            cache.remove(id);
            return;
        }

        try {
            byte[] values = cache.marshall(teamImgBean);
            if (values != null && values.length > 0) {
                cache.put(id, values);
            }
        } catch (Exception e) {
        }
    }

    public Bitmap getBitmap(String key) {
        return cache.getAsBitmap(key);
    }

    public void saveBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public void saveInt(String key, int value) {
        cache.put(key, value);
    }

}
