/*
 * Carries one clue id for a delete request. getMap adds it under the plural key "clueIds" only
 * when it is non-empty, so a null or "" id leaves the entry out. The Parcel form writes the id
 * after the base state.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ClueDetailDeleteParams extends BaseParam {

    private String clueId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty is true for both null and "", so neither is sent.
        if (!TextUtils.isEmpty(clueId)) {
            // The single id is sent under the key "clueIds", not "clueId".
            map.put("clueIds", clueId);
        }
        return map;
    }

    public ClueDetailDeleteParams() {
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(clueId);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reads base state and then clueId, mirroring writeToParcel.
     */
    protected ClueDetailDeleteParams(Parcel in) {
        super(in);
        clueId = in.readString();
    }

    public static final Parcelable.Creator<ClueDetailDeleteParams> CREATOR = new Parcelable.Creator<ClueDetailDeleteParams>() {
        @Override
        public ClueDetailDeleteParams createFromParcel(Parcel source) {
            return new ClueDetailDeleteParams(source);
        }

        @Override
        public ClueDetailDeleteParams[] newArray(int size) {
            return new ClueDetailDeleteParams[size];
        }
    };
}
