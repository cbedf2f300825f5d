/*
 * Wraps a list of UserAccountBean items in a response that can be sent through a Parcel: the
 * parent's data is written first, then the list, and the Parcel constructor reads them back in
 * that same order.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class UserAccountListBean extends BaseResponse implements Parcelable {

    private List<UserAccountBean> list;

    public List<UserAccountBean> getList() {
        return list;
    }

    public void setList(List<UserAccountBean> list) {
        this.list = list;
    }

    public UserAccountListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data must be written first because the Parcel constructor calls super(in) before
        // it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected UserAccountListBean(Parcel in) {
        super(in);
        // Each element is rebuilt through UserAccountBean.CREATOR; a null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(UserAccountBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserAccountListBean> CREATOR
            = new Parcelable.Creator<UserAccountListBean>() {
        @Override
        public UserAccountListBean createFromParcel(Parcel source) {
            return new UserAccountListBean(source);
        }

        @Override
        public UserAccountListBean[] newArray(int size) {
            return new UserAccountListBean[size];
        }
    };
}
