/*
 * Holds two int flags, isNewMedia and isRmcb, on top of BaseResponse and carries them as a
 * Parcelable. writeToParcel writes the base part and then the two ints, and the Parcel constructor
 * reads them back in that order after super(in).
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class OperationInfo extends BaseResponse {

    /**
     * Both are plain ints that default to 0; no values are defined or checked here.
     */
    private int isNewMedia;
    private int isRmcb;

    public int getIsNewMedia() {
        return isNewMedia;
    }

    public int getIsRmcb() {
        return isRmcb;
    }

    public void setIsNewMedia(int isNewMedia) {
        this.isNewMedia = isNewMedia;
    }

    public void setIsRmcb(int isRmcb) {
        this.isRmcb = isRmcb;
    }

    public OperationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // isNewMedia goes before isRmcb. Because both are ints, swapping the order on only one
        // side would exchange the two values without any error.
        dest.writeInt(this.isNewMedia);
        dest.writeInt(this.isRmcb);
    }

    protected OperationInfo(Parcel in) {
        super(in);
        this.isNewMedia = in.readInt();
        this.isRmcb = in.readInt();
    }

    public static final Creator<OperationInfo> CREATOR = new Creator<OperationInfo>() {
        @Override
        public OperationInfo createFromParcel(Parcel source) {
            return new OperationInfo(source);
        }

        @Override
        public OperationInfo[] newArray(int size) {
            return new OperationInfo[size];
        }
    };
}
