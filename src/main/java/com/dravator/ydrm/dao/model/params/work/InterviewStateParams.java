/*
 * Carries an id and an int state, parceled after the base part in that order. Its map gets the id
 * and a fixed state value.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class InterviewStateParams extends BaseParam {



    /**
     * id : 任务id
     * state : 2
     */

    private String id;
    /**
     * Round-trips through the Parcel, but getMap does not read it.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.state);
    }


    /**
     * Runs the base getMap first and ignores its result, then puts id as it is.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // The "state" key always gets "2", whatever the state field holds; after setState(5), for
        // example, "2" is still sent.
        map.put("state", String.valueOf(2));
        return map;
    }
    public static final Parcelable.Creator<InterviewStateParams> CREATOR = new Parcelable.Creator<InterviewStateParams>() {
        @Override
        public InterviewStateParams createFromParcel(Parcel source) {
            return new InterviewStateParams(source);
        }

        @Override
        public InterviewStateParams[] newArray(int size) {
            return new InterviewStateParams[size];
        }
    };

    public InterviewStateParams() {
    }

    /**
     * Private, so only code inside this class, such as CREATOR, can call it. It reads the base
     * part, then id, then state.
     */
    private InterviewStateParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.state = in.readInt();
    }
}
