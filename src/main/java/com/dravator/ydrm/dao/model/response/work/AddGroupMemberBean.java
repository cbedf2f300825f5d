/*
 * Describes one member entry with a department name, a user id and a user name, all strings. It is
 * Parcelable on its own and has no BaseResponse parent. writeToParcel and the Parcel constructor
 * handle the three strings in the same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class AddGroupMemberBean implements Parcelable{

    private String deptName;
    private String userId;
    private String userName;

    public AddGroupMemberBean() {
    }

    public String getDeptName() {
        return deptName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order deptName, userId, userName must stay in step with the Parcel constructor. All
        // three are strings, so a mismatch would not raise an error; it would only swap the
        // values.
        dest.writeString(this.deptName);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    protected AddGroupMemberBean(Parcel in) {
        this.deptName = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<AddGroupMemberBean> CREATOR = new Parcelable.Creator<AddGroupMemberBean>() {
        @Override
        public AddGroupMemberBean createFromParcel(Parcel source) {
            return new AddGroupMemberBean(source);
        }

        @Override
        public AddGroupMemberBean[] newArray(int size) {
            return new AddGroupMemberBean[size];
        }
    };
}
