/*
 * Parcelable key-and-label pair. writeToParcel writes key then name, and the protected constructor
 * reads them back in the same order for CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A clue type or clue source: its key and label.
 */
public class ClueTypeBean implements Parcelable {
    /**
     * Both fields start null with the no-argument constructor, and an unset field survives a
     * parcel round trip as null.
     */
    private String key;
    private String name;

    public ClueTypeBean() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    protected ClueTypeBean(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this field by its exact name when the bean is read from a parcel.
     */
    public static final Creator<ClueTypeBean> CREATOR = new Creator<ClueTypeBean>() {
        @Override
        public ClueTypeBean createFromParcel(Parcel source) {
            return new ClueTypeBean(source);
        }

        @Override
        public ClueTypeBean[] newArray(int size) {
            return new ClueTypeBean[size];
        }
    };
}
