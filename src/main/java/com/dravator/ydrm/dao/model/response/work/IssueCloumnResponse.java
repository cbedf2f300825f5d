/*
 * Wraps a list of IssueCloumnBean nodes in a BaseResponse and passes it through a Parcel. It
 * writes the base data and then the list, each node through its own writeToParcel. The Parcel
 * constructor reads the base data through super(in) and rebuilds the nodes with
 * IssueCloumnBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class IssueCloumnResponse extends BaseResponse {

    private List<IssueCloumnBean> list;

    public IssueCloumnResponse() {
    }

    public List<IssueCloumnBean> getList() {
        return list;
    }

    public void setList(List<IssueCloumnBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data is written first, so the list begins exactly where super(in) stops
        // reading.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected IssueCloumnResponse(Parcel in) {
        super(in);
        // A null list that was written comes back as null; each node comes back with only the
        // fields IssueCloumnBean parcels.
        this.list = in.createTypedArrayList(IssueCloumnBean.CREATOR);
    }

    public static final Parcelable.Creator<IssueCloumnResponse> CREATOR = new Parcelable.Creator<IssueCloumnResponse>() {
        @Override
        public IssueCloumnResponse createFromParcel(Parcel source) {
            return new IssueCloumnResponse(source);
        }

        @Override
        public IssueCloumnResponse[] newArray(int size) {
            return new IssueCloumnResponse[size];
        }
    };
}
