/*
 * Builds the request map for replacing one material's tags and carries it as a Parcel. getMap puts
 * id and tags into the inherited map and returns super.getMap(). writeToParcel writes the parent's
 * state, then id and tags, and the Parcel constructor reads them back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Replaces the tags of one material; tags are comma-separated, "" clears them.
 */
public class UpdateMaterialTagParams extends BaseParam {
    private String id;
    private String tags;

    public UpdateMaterialTagParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
        // tags is put even when null. A value of "a,b" goes through as is, and "" is kept as an
        // empty value rather than dropped, unlike the isEmpty checks in the other param classes.
        map.put("tags", tags);
        return super.getMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.tags);
    }

    protected UpdateMaterialTagParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.tags = in.readString();
    }

    public static final Creator<UpdateMaterialTagParams> CREATOR = new Creator<UpdateMaterialTagParams>() {
        @Override
        public UpdateMaterialTagParams createFromParcel(Parcel source) {
            return new UpdateMaterialTagParams(source);
        }

        @Override
        public UpdateMaterialTagParams[] newArray(int size) {
            return new UpdateMaterialTagParams[size];
        }
    };
}
