/*
 * Wraps a live-stream detail response, pairing one LiveDataBean in value with a LiveItemData in
 * data, and parcels both after the base response state. writeToParcel and the Parcel constructor
 * must keep the same order: base fields first, then value, then data.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * 直播详情
 */
public class LiveDetailResponse extends BaseResponse {

    private LiveDataBean value;

    private LiveItemData data;

    public LiveItemData getData() {
        return data;
    }

    public void setData(LiveItemData data) {
        this.data = data;
    }

    public LiveDataBean getValue() {
        return value;
    }

    public void setValue(LiveDataBean value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the constructor consumes exactly those before
        // the two nested objects are read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.value, flags);
        dest.writeParcelable(this.data, flags);
    }

    public LiveDetailResponse() {
    }

    protected LiveDetailResponse(Parcel in) {
        super(in);
        // Either nested object may be null; readParcelable returns null where writeParcelable
        // wrote a null.
        this.value = in.readParcelable(LiveDataBean.class.getClassLoader());
        this.data = in.readParcelable(LiveItemData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveDetailResponse> CREATOR = new Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel source) {
            return new LiveDetailResponse(source);
        }

        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
