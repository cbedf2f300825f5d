/*
 * Wraps one id for a request that checks whether live is possible, offering it as a map entry and
 * as Parcel data written after the base class's own fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckCanLiveParams extends BaseParam {

    private String id;

    @Override
    public HashMap<String, String> getMap() {
        // The id entry is put into the inherited map before the base call runs, and the method
        // returns whatever map that base call hands back.
        map.put("id", id);
        return super.getMap();
    }

    public CheckCanLiveParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(id);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The base part is read first, then the id, matching writeToParcel.
     */
    protected CheckCanLiveParams(Parcel in) {
        super(in);
        id = in.readString();
    }

    public static final Parcelable.Creator<CheckCanLiveParams> CREATOR = new Parcelable.Creator<CheckCanLiveParams>() {
        @Override
        public CheckCanLiveParams createFromParcel(Parcel source) {
            return new CheckCanLiveParams(source);
        }

        @Override
        public CheckCanLiveParams[] newArray(int size) {
            return new CheckCanLiveParams[size];
        }
    };
}
