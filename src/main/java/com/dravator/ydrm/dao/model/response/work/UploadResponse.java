/*
 * Wraps a list of UploadResult entries. The Parcel methods write and read only that typed list,
 * and the Parcel constructor rebuilds each element through UploadResult.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class UploadResponse extends BaseResponse {

    private List<UploadResult> list;

    public List<UploadResult> getList() {
        return list;
    }

    public void setList(List<UploadResult> list) {
        this.list = list;
    }

    public UploadResponse() {
    }


    /**
     * Writes the list with its count first, and a null list becomes a -1 count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    /**
     * Reads the single typed list that writeToParcel wrote, and a -1 count gives back null.
     */
    protected UploadResponse(Parcel in) {
        this.list = in.createTypedArrayList(UploadResult.CREATOR);
    }

    public static final Creator<UploadResponse> CREATOR = new Creator<UploadResponse>() {
        @Override
        public UploadResponse createFromParcel(Parcel in) {
            return new UploadResponse(in);
        }

        @Override
        public UploadResponse[] newArray(int size) {
            return new UploadResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
