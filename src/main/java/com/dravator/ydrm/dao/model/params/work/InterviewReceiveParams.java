/*
 * Carries a single id for a request. The id goes into a Parcel after the base part and into the
 * inherited map under the key "id".
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class InterviewReceiveParams extends BaseParam {


    /**
     * id : 任务id
     */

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
     * Calls the base getMap for its effect, puts id (null stays null) into the inherited map, and
     * returns that map rather than the base call's result.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        return map;
    }

    public static final Parcelable.Creator<InterviewReceiveParams> CREATOR = new Parcelable.Creator<InterviewReceiveParams>() {
        @Override
        public InterviewReceiveParams createFromParcel(Parcel source) {
            return new InterviewReceiveParams(source);
        }

        @Override
        public InterviewReceiveParams[] newArray(int size) {
            return new InterviewReceiveParams[size];
        }
    };

    public InterviewReceiveParams() {
    }

    /**
     * Private, so only code inside this class, such as CREATOR, can rebuild the object from a
     * Parcel; a subclass cannot call it. It reads the base part, then id.
     */
    private InterviewReceiveParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }
}
