/*
 * Holds the id and display name of a section and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because the
 * Creator rebuilds the object by reading values back in the order they were written.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A section (department) a manuscript can be sent to.
 */
public class SectionBean implements Parcelable {
    private String id;
    private String name;

    public SectionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id and then name, which mirrors writeToParcel. A null field comes back as null, since
     * readString returns what writeString stored.
     */
    protected SectionBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<SectionBean> CREATOR = new Creator<SectionBean>() {
        @Override
        public SectionBean createFromParcel(Parcel source) {
            return new SectionBean(source);
        }

        @Override
        public SectionBean[] newArray(int size) {
            return new SectionBean[size];
        }
    };
}
