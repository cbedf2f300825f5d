/*
 * Wraps a content id for a circulation request. getMap adds it as a "contentId" entry after the
 * base entries, and the Parcel form stores it as one string following the base state.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsCirculationParams extends BaseParam {
    private String contentId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, giving a "contentId" entry with a null value.
        map.put("contentId", contentId);
        return map;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public CmsCirculationParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(contentId);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reads the base part first, then contentId, mirroring writeToParcel.
     */
    protected CmsCirculationParams(Parcel in) {
        super(in);
        contentId = in.readString();
    }

    public static final Parcelable.Creator<CmsCirculationParams> CREATOR = new Parcelable.Creator<CmsCirculationParams>() {
        @Override
        public CmsCirculationParams createFromParcel(Parcel source) {
            return new CmsCirculationParams(source);
        }

        @Override
        public CmsCirculationParams[] newArray(int size) {
            return new CmsCirculationParams[size];
        }
    };
}
