/*
 * Carries a site id and a channel id for a request about check persons. The two ids become map
 * entries after the base entries, and are written to a Parcel as two strings after the base state,
 * which the protected constructor reads back in the same order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsCheckPersonParams extends BaseParam {
    private String siteId;
    private String channelId;

    @Override
    public HashMap<String, String> getMap() {
        // Base entries come first, so siteId and channelId override any base key of the same name;
        // a null id is stored as a null value.
        super.getMap();
        map.put("siteId", siteId);
        map.put("channelId", channelId);
        return map;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public CmsCheckPersonParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(siteId);
        parcel.writeString(channelId);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Must read siteId before channelId, the order in which writeToParcel writes them.
     */
    protected CmsCheckPersonParams(Parcel in) {
        super(in);
        siteId = in.readString();
        channelId = in.readString();
    }

    public static final Parcelable.Creator<CmsCheckPersonParams> CREATOR = new Parcelable.Creator<CmsCheckPersonParams>() {
        @Override
        public CmsCheckPersonParams createFromParcel(Parcel source) {
            return new CmsCheckPersonParams(source);
        }

        @Override
        public CmsCheckPersonParams[] newArray(int size) {
            return new CmsCheckPersonParams[size];
        }
    };
}
