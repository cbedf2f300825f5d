/*
 * Wraps a list of MusicTagBean entries after the base response data, and parcels them in that
 * order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class MusicTagListResponse extends BaseResponse {

    private List<MusicTagBean> list;

    public MusicTagListResponse() {
    }

    public List<MusicTagBean> getList() {
        return list;
    }

    public void setList(List<MusicTagBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MusicTagListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt with MusicTagBean.CREATOR, so each one reads its own
        // BaseResponse part too; a null list written with writeTypedList comes back as null.
        this.list = in.createTypedArrayList(MusicTagBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicTagListResponse> CREATOR = new Creator<MusicTagListResponse>() {
        @Override
        public MusicTagListResponse createFromParcel(Parcel source) {
            return new MusicTagListResponse(source);
        }

        @Override
        public MusicTagListResponse[] newArray(int size) {
            return new MusicTagListResponse[size];
        }
    };
}
