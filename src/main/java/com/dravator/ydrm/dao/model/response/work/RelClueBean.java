/*
 * Parcelable wrapper around a single clueId string. It is written and read as one string, so the
 * parcel layout has exactly one entry.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class RelClueBean implements Parcelable {
    private String clueId;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written. The Parcel constructor reads it back, and a null clueId
        // comes back as null.
        dest.writeString(this.clueId);
    }

    public RelClueBean() {
    }

    protected RelClueBean(Parcel in) {
        this.clueId = in.readString();
    }

    public static final Parcelable.Creator<RelClueBean> CREATOR = new Parcelable.Creator<RelClueBean>() {
        @Override
        public RelClueBean createFromParcel(Parcel source) {
            return new RelClueBean(source);
        }

        @Override
        public RelClueBean[] newArray(int size) {
            return new RelClueBean[size];
        }
    };
}
