/*
 * Holds one channel entry, its id, name and a disabled flag, and passes it as a Parcelable.
 * ChannelBean and UserChannelBean carry lists of it and rebuild each entry through its Creator.
 */
package com.dravator.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel; a disabled one is shown grey.
 */
public class ChildrenListBean implements Parcelable {
    private String id;
    private String name;
    private boolean chkDisabled;

    public ChildrenListBean() {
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

    public boolean isChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(boolean chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Parcel has no boolean write here, so the flag travels as one byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.chkDisabled ? (byte) 1 : (byte) 0);
    }

    protected ChildrenListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads back as true. A value written as 1 gives true and 0 gives false,
        // which matches the write side exactly.
        this.chkDisabled = in.readByte() != 0;
    }

    public static final Creator<ChildrenListBean> CREATOR = new Creator<ChildrenListBean>() {
        @Override
        public ChildrenListBean createFromParcel(Parcel source) {
            return new ChildrenListBean(source);
        }

        @Override
        public ChildrenListBean[] newArray(int size) {
            return new ChildrenListBean[size];
        }
    };
}
