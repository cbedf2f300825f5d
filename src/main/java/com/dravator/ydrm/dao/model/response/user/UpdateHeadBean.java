/*
 * Carries one avatar value returned after an update, on top of BaseResponse's fields. It parcels
 * the base fields first and headimg last.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class UpdateHeadBean extends BaseResponse {

    private String headimg;

    public UpdateHeadBean() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    @Override
    public String toString() {
        // headimg is shown in single quotes, so an empty value and null are easy to tell apart in
        // logs.
        return "UpdateHeadBean{" +
                "headimg='" + headimg + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.headimg);
    }

    protected UpdateHeadBean(Parcel in) {
        // super(in) must run before readString so the base fields are consumed in the order
        // writeToParcel wrote them.
        super(in);
        this.headimg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateHeadBean> CREATOR = new Creator<UpdateHeadBean>() {
        @Override
        public UpdateHeadBean createFromParcel(Parcel source) {
            return new UpdateHeadBean(source);
        }

        @Override
        public UpdateHeadBean[] newArray(int size) {
            return new UpdateHeadBean[size];
        }
    };
}
