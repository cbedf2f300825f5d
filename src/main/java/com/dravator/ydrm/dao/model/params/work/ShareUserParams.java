/*
 * Pairs an id with a userIds string for a request, adding both to the base parameter map and
 * writing them to a Parcel after the base fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShareUserParams extends BaseParam implements Parcelable {

    private String id;
    private String userIds;

    /**
     * Base map first, then id and userIds; userIds is passed as one string, exactly as set.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("userIds", userIds);
        return map;
    }

    /**
     * Reads id then userIds into this instance without reading base fields, so the parcel must
     * already sit past them. The order matches writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.userIds = source.readString();
    }

    public String getId() {
        return id;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public ShareUserParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.userIds);
    }

    /**
     * super(in) reads the base part first; id and userIds follow in write order.
     */
    protected ShareUserParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userIds = in.readString();
    }

    public static final Creator<ShareUserParams> CREATOR = new Creator<ShareUserParams>() {
        @Override
        public ShareUserParams createFromParcel(Parcel source) {
            return new ShareUserParams(source);
        }

        @Override
        public ShareUserParams[] newArray(int size) {
            return new ShareUserParams[size];
        }
    };
}
