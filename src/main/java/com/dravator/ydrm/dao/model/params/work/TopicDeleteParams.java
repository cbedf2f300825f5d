/*
 * Builds the request map for deleting topics or their materials and lets it travel between Android
 * components as a Parcel. getMap puts ids into the inherited map and returns super.getMap().
 * writeToParcel writes the parent's state first and then ids, and the Parcel constructor reads
 * them back in that same order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Topics or topic materials to delete, as comma-separated ids.
 */
public class TopicDeleteParams extends BaseParam {
    private String ids;

    public TopicDeleteParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // ids is put even when null or empty, so the key is always present; a value such as
        // "3,7,9" goes through unchanged.
        map.put("ids", ids);
        return super.getMap();
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
    }

    protected TopicDeleteParams(Parcel in) {
        super(in);
        this.ids = in.readString();
    }

    public static final Creator<TopicDeleteParams> CREATOR = new Creator<TopicDeleteParams>() {
        @Override
        public TopicDeleteParams createFromParcel(Parcel source) {
            return new TopicDeleteParams(source);
        }

        @Override
        public TopicDeleteParams[] newArray(int size) {
            return new TopicDeleteParams[size];
        }
    };
}
