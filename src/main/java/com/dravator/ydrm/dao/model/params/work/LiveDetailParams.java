/*
 * Carries a single id for a request, set either through the one-argument constructor or through
 * setId. getMap adds it to the inherited map under "id".
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveDetailParams extends BaseParam {

    private String id;


        public LiveDetailParams(String id) {
                this.id = id;
            }

    public String getId() {
        return id;
    }


    /**
     * Puts id into the inherited map before delegating, then returns the map that the base getMap
     * returns.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
        return super.getMap();
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes only id, with no base data; the Parcel constructor accordingly reads just that one
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    protected LiveDetailParams(Parcel in) {
        id = in.readString();
    }

    public static final Parcelable.Creator<LiveDetailParams> CREATOR = new Parcelable.Creator<LiveDetailParams>() {
        @Override
        public LiveDetailParams createFromParcel(Parcel in) {
            return new LiveDetailParams(in);
        }

        @Override
        public LiveDetailParams[] newArray(int size) {
            return new LiveDetailParams[size];
        }
    };

    /**
     * Leaves id null until setId is called; getMap would then put a null value under "id".
     */
    public LiveDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
