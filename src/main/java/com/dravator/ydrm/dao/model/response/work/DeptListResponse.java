/*
 * Wraps a list of SectionBean entries for parcelling. It writes the base class's data first and
 * then the list as a typed list, which the Parcel constructor rebuilds through SectionBean.CREATOR
 * in the same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class DeptListResponse extends BaseResponse {
    private List<SectionBean> list;

    public DeptListResponse() {
    }

    public List<SectionBean> getList() {
        return this.list;
    }


    public void setList(List<SectionBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected DeptListResponse(Parcel in) {
        super(in);
        // A null list was written as an absent list and comes back null here, not empty.
        this.list = in.createTypedArrayList(SectionBean.CREATOR);
    }

    public static final Parcelable.Creator<DeptListResponse> CREATOR = new Parcelable.Creator<DeptListResponse>() {
        @Override
        public DeptListResponse createFromParcel(Parcel source) {
            return new DeptListResponse(source);
        }

        @Override
        public DeptListResponse[] newArray(int size) {
            return new DeptListResponse[size];
        }
    };
}
