/*
 * Wraps one list of TrafficBean entries and passes it through an Android Parcel, writing the base
 * fields first and then the list.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TrafficResponse extends BaseResponse {


    private List<TrafficBean> list;

    public TrafficResponse() {
    }

    public List<TrafficBean> getList() {
        return list;
    }

    public void setList(List<TrafficBean> list) {
        this.list = list;
    }




    public static final Creator<TrafficResponse> CREATOR = new Creator<TrafficResponse>() {
        @Override
        public TrafficResponse createFromParcel(Parcel in) {
            return new TrafficResponse(in);
        }

        @Override
        public TrafficResponse[] newArray(int size) {
            return new TrafficResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 count, and the constructor turns that back into null.
        dest.writeTypedList(this.list);
    }

    protected TrafficResponse(Parcel in) {
        super(in);
        // Uses TrafficBean.CREATOR to rebuild each element, after super(in) has read the base
        // fields that super.writeToParcel wrote first.
        this.list = in.createTypedArrayList(TrafficBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
