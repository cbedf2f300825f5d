/*
 * Carries a channel id and an int content type. Both are parceled after the base part in that
 * order and sent in the map as text.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class IssueChannelCloumnParams extends BaseParam {


    /**
     * channelId : 渠道ID
     */

    private String channelId;
    private int contentType;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the String before the int, the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.contentType);
    }


    /**
     * Runs the base getMap first and ignores its result, then puts both keys into the inherited
     * map and returns it.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf on the String channelId turns a null into the text "null", so this key
        // never holds a null value.
        map.put("channelId", String.valueOf(channelId));
        // contentType is 0 until set and is sent as decimal text, so 2 becomes "2".
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    public static final Parcelable.Creator<IssueChannelCloumnParams> CREATOR = new Parcelable.Creator<IssueChannelCloumnParams>() {
        @Override
        public IssueChannelCloumnParams createFromParcel(Parcel source) {
            return new IssueChannelCloumnParams(source);
        }

        @Override
        public IssueChannelCloumnParams[] newArray(int size) {
            return new IssueChannelCloumnParams[size];
        }
    };

    public IssueChannelCloumnParams() {
    }

    protected IssueChannelCloumnParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.contentType = in.readInt();
    }
}
