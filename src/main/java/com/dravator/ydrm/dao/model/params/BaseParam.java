/*
 * Base of request parameter objects: it keeps a string map of request fields along with a
 * timestamp and a user id. Each getMap call fills in the common entries and returns the same map.
 * The timestamp is taken when the object is created, so repeated getMap calls send the same value.
 * Subclasses put their own keys into the protected map and then call super.getMap(). The three
 * fields travel through a Parcel in a fixed order.
 */
package com.dravator.ydrm.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.account.DeviceIdHelper;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

import java.util.HashMap;

@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {
    protected long currentTimeMillis;

    protected String userId;
    protected HashMap<String, String> map;

    public BaseParam() {
        map = new HashMap<>();
        currentTimeMillis = System.currentTimeMillis();
    }


    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        // A zero timestamp, as after setCurrentTimeMillis(0), is replaced with the current time on
        // the next call.
        if (currentTimeMillis == 0) {
            currentTimeMillis = System.currentTimeMillis();
        }
        map.put("timestamp", Long.toString(currentTimeMillis));
        map.put("appId", DeviceIdHelper.getDeviceId2());
        // 如果userId非空，则添加请求的userId
        LoginBean bean = UserSession.getInstance().reloadLoginBean();
        // With no login, or with an empty user id, no userId or token keys are added; entries from
        // an earlier call stay in the reused map.
        if (bean != null && !TextUtils.isEmpty(bean.getUserId())) {
            userId = bean.getUserId();
            map.put("userId", userId);
            map.put("token", bean.getToken());
        }
        return map;
    }

    /**
     * Copies getMap's entries into a new map, leaving out null values such as a missing token.
     * getMap runs again for each lookup, so the session is reloaded several times per key.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> params = new HashMap<>();
        for (String key : getMap().keySet()) {
            if (getMap().get(key) != null) {
                params.put(key, getMap().get(key));
            }

        }
        return params;
    }


    public String getUserId() {
        return userId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: timestamp, then user id, then the map as a
        // serialized object.
        dest.writeLong(currentTimeMillis);
        dest.writeString(userId);
        dest.writeSerializable(map);
    }

    protected BaseParam(Parcel in) {
        currentTimeMillis = in.readLong();
        userId = in.readString();
        map = (HashMap) in.readSerializable();
    }

}
