/*
 * Builds the request map for listing one topic's materials and carries it as a Parcel. getMap puts
 * id into the inherited map and returns super.getMap(). writeToParcel writes the parent's state
 * first and then id, and the Parcel constructor reads them back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * The materials attached to one topic.
 */
public class TopicMaterialParams extends BaseParam {
    private String id;

    public TopicMaterialParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Put even when null, so the id key is always present.
        map.put("id", id);
        return super.getMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected TopicMaterialParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<TopicMaterialParams> CREATOR = new Creator<TopicMaterialParams>() {
        @Override
        public TopicMaterialParams createFromParcel(Parcel source) {
            return new TopicMaterialParams(source);
        }

        @Override
        public TopicMaterialParams[] newArray(int size) {
            return new TopicMaterialParams[size];
        }
    };
}
