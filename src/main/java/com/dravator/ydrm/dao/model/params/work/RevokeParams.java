/*
 * Collects a source id, a user name and a channel id string into request parameters and a Parcel,
 * both layered on BaseParam.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class RevokeParams extends BaseParam implements Parcelable {

    private String sourceId;  //来源id
    private String channelIds;
    private String userName;  //分发人



    public String getChannelIds() {
        return channelIds;
    }

    /**
     * Puts the three fields into the inherited map first, then returns the result of
     * super.getMap(), so the caller gets whatever map the base returns. Null fields go in as null
     * values.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("sourceId", sourceId);
        map.put("userName", userName);
        map.put("channelIds",channelIds);


        return super.getMap();
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public RevokeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sourceId, userName, channelIds after the base fields. This is not the field
     * declaration order, and the Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceId);
        dest.writeString(this.userName);
        dest.writeString(this.channelIds);
    }

    /**
     * super(in) reads the base fields first, matching writeToParcel, then the three strings follow
     * in the order they were written.
     */
    protected RevokeParams(Parcel in) {
        super(in);
        this.sourceId = in.readString();
        this.userName = in.readString();
        this.channelIds=in.readString();
    }

    public static final Creator<RevokeParams> CREATOR = new Creator<RevokeParams>() {
        @Override
        public RevokeParams createFromParcel(Parcel source) {
            return new RevokeParams(source);
        }

        @Override
        public RevokeParams[] newArray(int size) {
            return new RevokeParams[size];
        }
    };
}
