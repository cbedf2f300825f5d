/*
 * Wraps a channel tree reply: a level number and a flat list of ChildrenListBean entries, on top
 * of the BaseResponse fields. It travels as a Parcelable whose base part is written and read
 * first, then level, then the list.
 */
package com.dravator.ydrm.dao.model.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * The channel tree answer: its depth (level 1 to 3) and the channels.
 */
public class ChannelBean extends BaseResponse {
    private int level;
    private List<ChildrenListBean> list;

    public ChannelBean() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<ChildrenListBean> getList() {
        return list;
    }

    public void setList(List<ChildrenListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.level);
        // writeTypedList stores a null list as a marker that createTypedArrayList turns back into
        // null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(this.list);
    }

    protected ChannelBean(Parcel in) {
        super(in);
        this.level = in.readInt();
        // Each entry is rebuilt through ChildrenListBean.CREATOR, so the list only holds that
        // type.
        this.list = in.createTypedArrayList(ChildrenListBean.CREATOR);
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
