/*
 * Holds a sub-channel entry, made up of a name, an id, a selection flag and an int lv0Pos, each
 * with plain accessors, and parcels those four values in declaration order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.library.adapter.base.entity.MultiItemEntity;

public class DiffSubchannelInfo implements MultiItemEntity, Parcelable {
    private String subChannelName;
    private String subChannelId;
    private boolean select;
    private int lv0Pos;

    public DiffSubchannelInfo() {
    }

    /**
     * lv0Pos is only stored and parcelled in this class; nothing here checks or derives it.
     */
    public int getLv0Pos() {
        return this.lv0Pos;
    }

    
    public String getSubChannelId() {
        return this.subChannelId;
    }

    public String getSubChannelName() {
        return this.subChannelName;
    }

    public boolean isSelect() {
        return this.select;
    }


    public void setLv0Pos(int lv0Pos) {
        this.lv0Pos = lv0Pos;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    /**
     * Always returns the fixed code 1, while DiffchannelInfo returns 0, so code handling a mixed
     * list of both classes can tell them apart by this value alone.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subChannelName);
        dest.writeString(this.subChannelId);
        // select travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lv0Pos);
    }

    protected DiffSubchannelInfo(Parcel in) {
        this.subChannelName = in.readString();
        this.subChannelId = in.readString();
        this.select = in.readByte() != 0;
        this.lv0Pos = in.readInt();
    }

    public static final Parcelable.Creator<DiffSubchannelInfo> CREATOR = new Parcelable.Creator<DiffSubchannelInfo>() {
        @Override
        public DiffSubchannelInfo createFromParcel(Parcel source) {
            return new DiffSubchannelInfo(source);
        }

        @Override
        public DiffSubchannelInfo[] newArray(int size) {
            return new DiffSubchannelInfo[size];
        }
    };
}
