/*
 * Request parameters carrying one content id under a key chosen by the isCheck flag; both fields
 * are parcelled after the base data, contentId first, then the flag.
 */
package com.dravator.ydrm.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MediaDetailsParams extends BaseParam {

    private String contentId;

    private boolean isCheck;

    public MediaDetailsParams() {
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // With isCheck true and contentId "a1" the map gains contentIds=a1; with it false, it
        // gains contentId=a1.
        if (isCheck) {
            map.put("contentIds", contentId);
        } else {
            map.put("contentId", contentId);
        }
        // The content key is put before super.getMap() runs, and the base method's return value is
        // what the caller receives.
        return super.getMap();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        // The flag is stored as one byte, 1 or 0, and the Parcel constructor reads any nonzero
        // byte back as true.
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
    }

    protected MediaDetailsParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaDetailsParams> CREATOR = new Parcelable.Creator<MediaDetailsParams>() {
        @Override
        public MediaDetailsParams createFromParcel(Parcel source) {
            return new MediaDetailsParams(source);
        }

        @Override
        public MediaDetailsParams[] newArray(int size) {
            return new MediaDetailsParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
