/*
 * Carries one id as a request parameter on top of the BaseParam map and moves it across components
 * as a Parcelable.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class PassOnParams extends BaseParam {
    private String id;

    public PassOnParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The id goes in as stored, so a null id becomes a null map value under the key id.
        map.put("id", id);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Reads the base part before id, the same order writeToParcel uses.
     */
    protected PassOnParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this up under the name CREATOR to recreate PassOnParams from a parcel.
     */
    public static final Parcelable.Creator<PassOnParams> CREATOR = new Parcelable.Creator<PassOnParams>() {
        @Override
        public PassOnParams createFromParcel(Parcel in) {
            return new PassOnParams(in);
        }

        @Override
        public PassOnParams[] newArray(int size) {
            return new PassOnParams[size];
        }
    };
}
