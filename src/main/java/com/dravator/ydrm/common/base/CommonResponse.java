/*
 * BaseResponse subtype adding no fields, with its own CREATOR so an unparcelled object keeps the
 * CommonResponse type.
 */
package com.dravator.ydrm.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonResponse extends BaseResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With no extra fields, the Parcel layout is exactly the base one that the constructor
        // below reads back.
        super.writeToParcel(dest, flags);
    }

    public CommonResponse() {
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommonResponse> CREATOR = new Parcelable.Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            return new CommonResponse(source);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}
