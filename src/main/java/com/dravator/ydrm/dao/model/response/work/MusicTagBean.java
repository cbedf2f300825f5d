/*
 * Holds a single tag string on top of BaseResponse data, and parcels both with the base fields
 * first.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class MusicTagBean extends BaseResponse {

    private String tag;

    public MusicTagBean() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tag);
    }

    /**
     * Reads the base part through super(in) before the tag, matching writeToParcel; a null tag
     * comes back as null.
     */
    protected MusicTagBean(Parcel in) {
        super(in);
        this.tag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicTagBean> CREATOR = new Creator<MusicTagBean>() {
        @Override
        public MusicTagBean createFromParcel(Parcel source) {
            return new MusicTagBean(source);
        }

        @Override
        public MusicTagBean[] newArray(int size) {
            return new MusicTagBean[size];
        }
    };
}
