/*
 * Requests a channel list for a site and a content type. The int contentType becomes its decimal
 * string in getMap, so an unset value is sent as "0" rather than left out. In the parcel it
 * travels as an int after the site id string.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ChannelListParams extends BaseParam {

    private String siteId;
    private int contentType;

    public int getContentType() {
        return contentType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("siteId", siteId);
        // String.valueOf turns, for example, 3 into "3"; there is no skip for the default 0.
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public ChannelListParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(siteId);
        parcel.writeInt(contentType);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Read order mirrors writeToParcel: the base part, then the siteId string, then the
     * contentType int.
     */
    protected ChannelListParams(Parcel in) {
        super(in);
        siteId = in.readString();
        contentType = in.readInt();
    }

    public static final Parcelable.Creator<ChannelListParams> CREATOR = new Parcelable.Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel source) {
            return new ChannelListParams(source);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
