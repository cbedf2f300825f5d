/*
 * Carries a user id and an integer isClose value as request parameters and as Parcel data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserOperateLocationParams extends BaseParam {
    private int isClose;
    /**
     * This class's own userId, which the overridden getUserId and setUserId use instead of any
     * userId held by the parent.
     */
    private String userId;

    public int getIsClose() {
        return isClose;
    }

    /**
     * isClose is sent as its decimal string, so 0 becomes "0". The value is not limited to 0 or 1
     * here, and userId is put even when null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("userId", userId);
        map.put("isClose", String.valueOf(isClose));
        return map;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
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
     * Writes userId and then isClose after the parent part; the Parcel constructor reads them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeInt(this.isClose);
    }

    public UserOperateLocationParams() {
    }

    protected UserOperateLocationParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.isClose = in.readInt();
    }

    public static final Parcelable.Creator<UserOperateLocationParams> CREATOR = new Parcelable.Creator<UserOperateLocationParams>() {
        @Override
        public UserOperateLocationParams createFromParcel(Parcel source) {
            return new UserOperateLocationParams(source);
        }

        @Override
        public UserOperateLocationParams[] newArray(int size) {
            return new UserOperateLocationParams[size];
        }
    };
}
