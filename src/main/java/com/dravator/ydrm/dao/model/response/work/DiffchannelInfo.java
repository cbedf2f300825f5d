/*
 * Holds a channel entry, made up of its name, id, selection flag and a list of DiffSubchannelInfo
 * children, and plugs into the expandable-list base class with item type 0 and level 0. Parcelling
 * writes the name, the id, the child list and the flag in that order, nesting each child's own
 * parcel format through DiffSubchannelInfo.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.library.adapter.base.entity.AbstractExpandableItem;
import com.dravator.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DiffchannelInfo extends AbstractExpandableItem<DiffSubchannelInfo> implements MultiItemEntity, Parcelable {
    private String channelName;
    private String channelId;
    private List<DiffSubchannelInfo> subChannels;
    private boolean selecter;

    public DiffchannelInfo() {
    }

    /**
     * Returns 0, the counterpart of the 1 returned by DiffSubchannelInfo, keeping the two kinds
     * distinguishable in one list.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public List<DiffSubchannelInfo> getSubChannels() {
        return this.subChannels;
    }

    public boolean isSelecter() {
        return this.selecter;
    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public void setSubChannels(List<DiffSubchannelInfo> subChannels) {
        this.subChannels = subChannels;
    }

    /**
     * Reports a fixed level of 0 for every instance to the expandable base class.
     */
    @Override
    public int getLevel() {
        return 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelName);
        dest.writeString(this.channelId);
        // Children are written as a typed list, so each DiffSubchannelInfo writes its four fields
        // inline; a null subChannels comes back null.
        dest.writeTypedList(this.subChannels);
        // selecter is written after the list and read after it, as a byte where nonzero means
        // true.
        dest.writeByte(this.selecter ? (byte) 1 : (byte) 0);
    }

    protected DiffchannelInfo(Parcel in) {
        this.channelName = in.readString();
        this.channelId = in.readString();
        this.subChannels = in.createTypedArrayList(DiffSubchannelInfo.CREATOR);
        this.selecter = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DiffchannelInfo> CREATOR = new Parcelable.Creator<DiffchannelInfo>() {
        @Override
        public DiffchannelInfo createFromParcel(Parcel source) {
            return new DiffchannelInfo(source);
        }

        @Override
        public DiffchannelInfo[] newArray(int size) {
            return new DiffchannelInfo[size];
        }
    };
}
