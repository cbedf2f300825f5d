/*
 * Wraps a single manusId. It is parceled after the base part and added to the inherited map by
 * getMap under the key "manusId".
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class GiveBackPersonParams extends BaseParam {

    private String manusId;

    public String getManusId() {
        return manusId;
    }

    public void setManusId(String manusId) {
        this.manusId = manusId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.manusId);
    }


    /**
     * Runs the base getMap first and ignores its return value, then puts manusId and returns the
     * inherited map. A null manusId is stored as a null value rather than left out.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("manusId", manusId);
        return map;
    }

    public static final Parcelable.Creator<GiveBackPersonParams> CREATOR = new Parcelable.Creator<GiveBackPersonParams>() {
        @Override
        public GiveBackPersonParams createFromParcel(Parcel source) {
            return new GiveBackPersonParams(source);
        }

        @Override
        public GiveBackPersonParams[] newArray(int size) {
            return new GiveBackPersonParams[size];
        }
    };

    public GiveBackPersonParams() {
    }

    /**
     * Reads the base part first, then manusId, matching writeToParcel exactly. A read in any other
     * order would misalign the Parcel.
     */
    protected GiveBackPersonParams(Parcel in) {
        super(in);
        this.manusId = in.readString();
    }
}
