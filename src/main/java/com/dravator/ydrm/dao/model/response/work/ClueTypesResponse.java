/*
 * Holds two lists of ClueTypeBean, list and sourceList, on a BaseResponse subclass, and lets them
 * travel through an Android Parcel. writeToParcel writes list first and sourceList second. The
 * Parcel constructor reads them back with ClueTypeBean.CREATOR in the same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ClueTypesResponse extends BaseResponse {

    private List<ClueTypeBean> list;
    private List<ClueTypeBean> sourceList;

    public List<ClueTypeBean> getList() {
        return list;
    }

    public void setList(List<ClueTypeBean> list) {
        this.list = list;
    }

    public List<ClueTypeBean> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<ClueTypeBean> sourceList) {
        this.sourceList = sourceList;
    }

    public ClueTypesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.sourceList);
    }

    protected ClueTypesResponse(Parcel in) {
        // Both lists are read with the same CREATOR, so swapping the two reads would raise no
        // error but would silently exchange the lists' contents.
        this.list = in.createTypedArrayList(ClueTypeBean.CREATOR);
        this.sourceList = in.createTypedArrayList(ClueTypeBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueTypesResponse> CREATOR = new Parcelable.Creator<ClueTypesResponse>() {
        @Override
        public ClueTypesResponse createFromParcel(Parcel source) {
            return new ClueTypesResponse(source);
        }

        @Override
        public ClueTypesResponse[] newArray(int size) {
            return new ClueTypesResponse[size];
        }
    };
}
