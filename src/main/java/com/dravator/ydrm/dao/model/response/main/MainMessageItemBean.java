/*
 * Parcelable id-and-title pair for one category item. writeToParcel writes id then title and the
 * protected constructor reads them back in that order. MainMessageBean uses this CREATOR with
 * createTypedArrayList to carry a list of these items.
 */
package com.dravator.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the newest items of a notice category.
 */
public class MainMessageItemBean implements Parcelable {
    private String id;
    private String title;

    public MainMessageItemBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are plain strings, so a null id or title survives the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected MainMessageItemBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Creator<MainMessageItemBean> CREATOR = new Creator<MainMessageItemBean>() {
        @Override
        public MainMessageItemBean createFromParcel(Parcel source) {
            return new MainMessageItemBean(source);
        }

        @Override
        public MainMessageItemBean[] newArray(int size) {
            return new MainMessageItemBean[size];
        }
    };
}
