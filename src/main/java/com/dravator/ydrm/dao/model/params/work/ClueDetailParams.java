/*
 * Carries one clue id for a detail request. The id is added to the map under "clueId" only when it
 * is neither null nor empty, and it is written to a Parcel after the base class's fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ClueDetailParams extends BaseParam {

    private String clueId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or empty id gives no "clueId" entry at all, rather than an entry with an empty
        // value.
        if (!TextUtils.isEmpty(clueId)) {
            map.put("clueId", clueId);
        }
        return map;
    }

    public ClueDetailParams() {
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
     * Read order matches writeToParcel: base state first, then the clue id.
     */
    protected ClueDetailParams(Parcel in) {
        super(in);
        clueId = in.readString();
    }

    public static final Parcelable.Creator<ClueDetailParams> CREATOR = new Parcelable.Creator<ClueDetailParams>() {
        @Override
        public ClueDetailParams createFromParcel(Parcel source) {
            return new ClueDetailParams(source);
        }

        @Override
        public ClueDetailParams[] newArray(int size) {
            return new ClueDetailParams[size];
        }
    };
}
