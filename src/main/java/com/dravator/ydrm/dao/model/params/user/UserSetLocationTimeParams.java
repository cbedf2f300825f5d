/*
 * Carries a user id plus begin and end time strings for a location-time setting, exposing them as
 * a request map and as Parcel data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserSetLocationTimeParams extends BaseParam {
    /**
     * 开始时间
     */
    private String beginStr;

    public String getBeginStr() {
        return beginStr;
    }

    public String getEndStr() {
        return endStr;
    }

    /**
     * The time strings are passed through unchanged. Nothing checks their format or that begin
     * comes before end. The map's userId comes from this class's own field, declared further down.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("userId", userId);
        map.put("beginStr", beginStr);
        map.put("endStr", endStr);
        return map;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * 结束时间
     */
    private String endStr;
    /**
     * Shadows any parent userId, so the overridden accessors and getMap all use this field.
     */
    private String userId;

    public void setBeginStr(String beginStr) {
        this.beginStr = beginStr;
    }

    public void setEndStr(String endStr) {
        this.endStr = endStr;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userId, beginStr and endStr after the parent part, which is not the declaration
     * order; the Parcel constructor must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.beginStr);
        dest.writeString(this.endStr);
    }

    public UserSetLocationTimeParams() {
    }

    protected UserSetLocationTimeParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.beginStr = in.readString();
        this.endStr = in.readString();
    }

    public static final Parcelable.Creator<UserSetLocationTimeParams> CREATOR = new Parcelable.Creator<UserSetLocationTimeParams>() {
        @Override
        public UserSetLocationTimeParams createFromParcel(Parcel source) {
            return new UserSetLocationTimeParams(source);
        }

        @Override
        public UserSetLocationTimeParams[] newArray(int size) {
            return new UserSetLocationTimeParams[size];
        }
    };
}
