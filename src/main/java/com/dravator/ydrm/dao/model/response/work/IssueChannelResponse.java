/*
 * Wraps a list of IssueChannelBean entries in a BaseResponse and passes it through a Parcel. It
 * writes the base data and then the list, each element through its own writeToParcel. The Parcel
 * constructor reads the base data through super(in) and rebuilds the list with
 * IssueChannelBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class IssueChannelResponse extends BaseResponse {
    private List<IssueChannelBean> list;

    public IssueChannelResponse() {
    }

    public List<IssueChannelBean> getList() {
        return list;
    }

    public void setList(List<IssueChannelBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data is written first, so the list starts exactly where super(in) stops
        // reading.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected IssueChannelResponse(Parcel in) {
        super(in);
        // A null list that was written comes back as null instead of empty.
        this.list = in.createTypedArrayList(IssueChannelBean.CREATOR);
    }

    public static final Parcelable.Creator<IssueChannelResponse> CREATOR = new Parcelable.Creator<IssueChannelResponse>() {
        @Override
        public IssueChannelResponse createFromParcel(Parcel source) {
            return new IssueChannelResponse(source);
        }

        @Override
        public IssueChannelResponse[] newArray(int size) {
            return new IssueChannelResponse[size];
        }
    };
}
