/*
 * Carries the access token and an optional new password for a password-change request, turning
 * them into a string map for the request and packing them into a Parcel so the object can move
 * between Android components.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class StartModifyUserPassParams extends BaseParam {

    private String accessToken;
    private String password;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Calls super.getMap() first and ignores its return value, then adds to the inherited map and
     * returns that same object. password and the inherited userId are added only when non-null and
     * non-empty, while accessToken is put even when null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("accessToken", accessToken);
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    public String getPassword() {
        return password;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent data goes first, then accessToken and password; the Parcel constructor must read them
     * back in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.accessToken);
        dest.writeString(this.password);
    }

    public StartModifyUserPassParams() {
    }

    protected StartModifyUserPassParams(Parcel in) {
        super(in);
        this.accessToken = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<StartModifyUserPassParams> CREATOR = new Parcelable.Creator<StartModifyUserPassParams>() {
        @Override
        public StartModifyUserPassParams createFromParcel(Parcel source) {
            return new StartModifyUserPassParams(source);
        }

        @Override
        public StartModifyUserPassParams[] newArray(int size) {
            return new StartModifyUserPassParams[size];
        }
    };
}
