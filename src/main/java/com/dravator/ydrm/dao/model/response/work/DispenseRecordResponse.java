/*
 * Wraps a list of DispenseRecordBean items in a parcelable BaseResponse. writeToParcel writes the
 * base part, then the list with writeTypedList. The Parcel constructor reads the base part through
 * super(in) and rebuilds the list with DispenseRecordBean.CREATOR, so each element is written and
 * read by that bean's own methods.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class DispenseRecordResponse extends BaseResponse{
    private List<DispenseRecordBean> list;

    public DispenseRecordResponse() {
    }

    public List<DispenseRecordBean> getList() {
        return list;
    }

    public void setList(List<DispenseRecordBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected DispenseRecordResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so getList can still
        // return null after unparcelling.
        this.list = in.createTypedArrayList(DispenseRecordBean.CREATOR);
    }

    public static final Parcelable.Creator<DispenseRecordResponse> CREATOR = new Parcelable.Creator<DispenseRecordResponse>() {
        @Override
        public DispenseRecordResponse createFromParcel(Parcel source) {
            return new DispenseRecordResponse(source);
        }

        @Override
        public DispenseRecordResponse[] newArray(int size) {
            return new DispenseRecordResponse[size];
        }
    };
}
