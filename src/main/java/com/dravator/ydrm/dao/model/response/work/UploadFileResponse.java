/*
 * Carries the id the server returns for a stored file, on top of the common BaseResponse fields,
 * and passes it on as a Parcelable through the Creator.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * Answer to a file published to an interview: the id of the stored file.
 */
public class UploadFileResponse extends BaseResponse {
    private String id;

    public UploadFileResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first and the constructor calls super(in) first, so both
        // sides meet id at the same position, after whatever BaseResponse stores.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected UploadFileResponse(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<UploadFileResponse> CREATOR = new Creator<UploadFileResponse>() {
        @Override
        public UploadFileResponse createFromParcel(Parcel source) {
            return new UploadFileResponse(source);
        }

        @Override
        public UploadFileResponse[] newArray(int size) {
            return new UploadFileResponse[size];
        }
    };
}
