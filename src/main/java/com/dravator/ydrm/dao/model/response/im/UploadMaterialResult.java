/*
 * Adds no fields of its own to BaseResponse, so its Parcel round trip is entirely the base
 * class's. writeToParcel and the Parcel constructor only forward to super.
 */
package com.dravator.ydrm.dao.model.response.im;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * Answer to a team material upload.
 */
public class UploadMaterialResult extends BaseResponse {

    public UploadMaterialResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected UploadMaterialResult(Parcel in) {
        super(in);
    }

    /**
     * Declared here so the parcel is rebuilt through UploadMaterialResult's own constructor rather
     * than through any other type's.
     */
    public static final Creator<UploadMaterialResult> CREATOR = new Creator<UploadMaterialResult>() {
        @Override
        public UploadMaterialResult createFromParcel(Parcel source) {
            return new UploadMaterialResult(source);
        }

        @Override
        public UploadMaterialResult[] newArray(int size) {
            return new UploadMaterialResult[size];
        }
    };
}
