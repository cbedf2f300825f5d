/*
 * Builds the parameters for logging in with an existing access token. It adds the device client
 * token and the inherited userId to the request map, and parcels its own fields after the
 * parent's.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.dao.account.ClientTokenStore;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserLoginByAccountParams extends BaseParam {
    private boolean flag;
    /**
     * Stored, parceled and settable, but getMap does not read it; the map's getuiId entry comes
     * from ClientTokenStore instead.
     */
    private String getuiId;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getGetuiId() {
        return getuiId;
    }

    /**
     * flag is sent as "true" or "false" via String.valueOf. userId is the inherited field and,
     * like accessToken, is put even when null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("accessToken", accessToken);
        map.put("flag", String.valueOf(flag));
        map.put("getuiId", ClientTokenStore.getClientToken(BaseApplication.instance()));
        map.put("userId", userId);
        return map;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setGetuiId(String getuiId) {
        this.getuiId = getuiId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean goes in as one byte through writeByte, 1 for true and 0 for false. The
     * constructor turns any non-zero byte back into true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.accessToken);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.getuiId);
    }

    public UserLoginByAccountParams() {
    }

    protected UserLoginByAccountParams(Parcel in) {
        super(in);
        this.accessToken = in.readString();
        this.flag = in.readByte() != 0;
        this.getuiId = in.readString();
    }

    public static final Parcelable.Creator<UserLoginByAccountParams> CREATOR = new Parcelable.Creator<UserLoginByAccountParams>() {
        @Override
        public UserLoginByAccountParams createFromParcel(Parcel source) {
            return new UserLoginByAccountParams(source);
        }

        @Override
        public UserLoginByAccountParams[] newArray(int size) {
            return new UserLoginByAccountParams[size];
        }
    };
}
