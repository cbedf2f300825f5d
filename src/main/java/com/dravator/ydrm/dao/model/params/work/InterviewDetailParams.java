/*
 * Carries one id, both in a Parcel after the base part and in the inherited map under the key
 * "id".
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class InterviewDetailParams extends BaseParam {


    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Runs the base getMap first and discards its result, then puts id into the inherited map and
     * returns that map. A null id becomes a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        return map;
    }

    public static final Parcelable.Creator<InterviewDetailParams> CREATOR = new Parcelable.Creator<InterviewDetailParams>() {
        @Override
        public InterviewDetailParams createFromParcel(Parcel source) {
            return new InterviewDetailParams(source);
        }

        @Override
        public InterviewDetailParams[] newArray(int size) {
            return new InterviewDetailParams[size];
        }
    };

    public InterviewDetailParams() {
    }

    /**
     * Reads the base part, then id, in the same order writeToParcel writes them.
     */
    protected InterviewDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }
}
