/*
 * Carries a list of PassOnBean records after the BaseResponse fields and parcels them as a typed
 * list. No element class names are written; PassOnBean.CREATOR rebuilds each element.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class PassOnResponse extends BaseResponse {
    private List<PassOnBean> list;

    public List<PassOnBean> getList() {
        return list;
    }

    public void setList(List<PassOnBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count, or -1 for a null list, and then each bean.
        // createTypedArrayList turns -1 back into null.
        dest.writeTypedList(this.list);
    }

    public PassOnResponse() {
    }

    protected PassOnResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PassOnBean.CREATOR);
    }

    public static final Parcelable.Creator<PassOnResponse> CREATOR = new Parcelable.Creator<PassOnResponse>() {
        @Override
        public PassOnResponse createFromParcel(Parcel source) {
            return new PassOnResponse(source);
        }

        @Override
        public PassOnResponse[] newArray(int size) {
            return new PassOnResponse[size];
        }
    };
}
