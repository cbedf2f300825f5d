/*
 * Wraps a list of NewMediaResponse entries in a BaseResponse and carries it as a Parcelable.
 * writeToParcel writes the base part and then the typed list. The Parcel constructor reads the
 * base part through super(in) and rebuilds the list with NewMediaResponse.CREATOR, in the same
 * order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class NewMediaNumberResponse extends BaseResponse {

    private List<NewMediaResponse> list;


    public List<NewMediaResponse> getList() {
        return list;
    }

    public void setList(List<NewMediaResponse> list) {
        this.list = list;
    }

    public NewMediaNumberResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as -1 and read back as null; an empty list comes back as an empty
        // ArrayList.
        dest.writeTypedList(this.list);
    }

    protected NewMediaNumberResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewMediaResponse.CREATOR);
    }

    public static final Creator<NewMediaNumberResponse> CREATOR = new Creator<NewMediaNumberResponse>() {
        @Override
        public NewMediaNumberResponse createFromParcel(Parcel source) {
            return new NewMediaNumberResponse(source);
        }

        @Override
        public NewMediaNumberResponse[] newArray(int size) {
            return new NewMediaNumberResponse[size];
        }
    };
}
