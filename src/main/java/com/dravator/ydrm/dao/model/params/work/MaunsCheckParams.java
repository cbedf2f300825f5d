/*
 * Carries one contentIds string for a request. It adds the string to the inherited map and writes
 * it to a Parcel after the base data, so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MaunsCheckParams extends BaseParam {

    private String contentIds;

    public MaunsCheckParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    /**
     * Puts contentIds into the map before delegating to the base getMap, then returns the map the
     * base gives back. A null contentIds is put as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("contentIds", contentIds);
        return super.getMap();
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentIds);
    }

    /**
     * Reads the base data first, then contentIds, in the order writeToParcel writes them.
     */
    protected MaunsCheckParams(Parcel in) {
        super(in);
        contentIds = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MaunsCheckParams> CREATOR = new Parcelable.Creator<MaunsCheckParams>() {
        @Override
        public MaunsCheckParams createFromParcel(Parcel in) {
            return new MaunsCheckParams(in);
        }

        @Override
        public MaunsCheckParams[] newArray(int size) {
            return new MaunsCheckParams[size];
        }
    };
}
