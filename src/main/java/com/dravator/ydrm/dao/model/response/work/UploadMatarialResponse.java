/*
 * Wraps a list of MatarialBean entries as a parcelable response. The base fields are written and
 * read before the list, so both methods keep the same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class UploadMatarialResponse extends BaseResponse {
    private List<MatarialBean> list;

    public UploadMatarialResponse() {
    }

    public List<MatarialBean> getList() {
        return list;
    }

    public void setList(List<MatarialBean> list) {
        this.list = list;
    }

    public static final Creator<UploadMatarialResponse> CREATOR = new Creator<UploadMatarialResponse>() {
        @Override
        public UploadMatarialResponse createFromParcel(Parcel in) {
            return new UploadMatarialResponse(in);
        }

        @Override
        public UploadMatarialResponse[] newArray(int size) {
            return new UploadMatarialResponse[size];
        }
    };

    /**
     * Writes the base fields and then the typed list, and a null list is written with a -1 count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * Each element is rebuilt through MatarialBean.CREATOR, and a stored -1 count gives back a
     * null list.
     */
    protected UploadMatarialResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MatarialBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
