/*
 * Sends one lessee id as a request parameter and carries it through a Parcel on its own.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SiteParams extends BaseParam implements Parcelable {

    private String lesseeId;

    public String getLesseeId() {
        return lesseeId;
    }

    /**
     * Adds lesseeId before calling super.getMap(), returning that call's map.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("lesseeId", lesseeId);
        return super.getMap();
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public SiteParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel written here holds lesseeId alone, which the Parcel constructor reads back.
     * BaseParam's no-argument constructor runs implicitly there, since no super call is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lesseeId);
    }

    protected SiteParams(Parcel in) {
        this.lesseeId = in.readString();
    }

    public static final Creator<SiteParams> CREATOR = new Creator<SiteParams>() {
        @Override
        public SiteParams createFromParcel(Parcel source) {
            return new SiteParams(source);
        }

        @Override
        public SiteParams[] newArray(int size) {
            return new SiteParams[size];
        }
    };
}
