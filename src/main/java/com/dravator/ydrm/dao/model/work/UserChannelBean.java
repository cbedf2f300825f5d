/*
 * Wraps the list of channels the user may publish to, on top of the BaseResponse fields, and
 * passes it as a Parcelable through the Creator.
 */
package com.dravator.ydrm.dao.model.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * The channels the user may publish to.
 */
public class UserChannelBean extends BaseResponse {
    private List<ChildrenListBean> list;

    public UserChannelBean() {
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
        // Written after the base fields. A null list is stored as a marker, so
        // createTypedArrayList gives null back instead of an empty list.
        dest.writeTypedList(this.list);
    }

    protected UserChannelBean(Parcel in) {
        super(in);
        // Entries are rebuilt through ChildrenListBean.CREATOR, so their own write and read order
        // governs each element.
        this.list = in.createTypedArrayList(ChildrenListBean.CREATOR);
    }

    public static final Creator<UserChannelBean> CREATOR = new Creator<UserChannelBean>() {
        @Override
        public UserChannelBean createFromParcel(Parcel source) {
            return new UserChannelBean(source);
        }

        @Override
        public UserChannelBean[] newArray(int size) {
            return new UserChannelBean[size];
        }
    };
}
