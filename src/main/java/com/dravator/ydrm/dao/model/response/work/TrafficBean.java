/*
 * Holds a transport option's code and label and passes them between components as a Parcelable.
 * The Creator rebuilds it through the Parcel constructor, so the write and read orders below must
 * match.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A means of transport for an interview task: its code and label.
 */
public class TrafficBean implements Parcelable {
    private String code;
    private String name;

    public TrafficBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Reads code and then name, the same order writeToParcel uses. Adding a field means inserting
     * it at the same position on both sides, or every later value is read from the wrong position.
     */
    protected TrafficBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<TrafficBean> CREATOR = new Creator<TrafficBean>() {
        @Override
        public TrafficBean createFromParcel(Parcel source) {
            return new TrafficBean(source);
        }

        @Override
        public TrafficBean[] newArray(int size) {
            return new TrafficBean[size];
        }
    };
}
