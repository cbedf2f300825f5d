/*
 * Carries an id and an int state, both as a Parcel and as a string map under the keys "id" and
 * "state".
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class InterviewFinishParams extends BaseParam {


    private String id;
    /**
     * Stays 0 until setState is called; getMap sends it as decimal text, so 3 becomes "3".
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the String before the int after the base part. The Parcel constructor reads in this
     * same order; swapping the two reads would misread both values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.state);
    }


    /**
     * Runs the base getMap first and ignores its result, then fills the inherited map. A null id
     * is stored as null, and state is converted with String.valueOf.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("state", String.valueOf(state));
        return map;
    }

    public static final Parcelable.Creator<InterviewFinishParams> CREATOR = new Parcelable.Creator<InterviewFinishParams>() {
        @Override
        public InterviewFinishParams createFromParcel(Parcel source) {
            return new InterviewFinishParams(source);
        }

        @Override
        public InterviewFinishParams[] newArray(int size) {
            return new InterviewFinishParams[size];
        }
    };

    public InterviewFinishParams() {
    }

    protected InterviewFinishParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.state = in.readInt();
    }
}
