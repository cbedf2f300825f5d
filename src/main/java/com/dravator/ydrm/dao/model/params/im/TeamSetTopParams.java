/*
 * Carries a taskId and an int topStatus. getMap adds both to the inherited map, with topStatus
 * turned into a decimal string. The Parcelable methods write taskId and then topStatus after the
 * base-class data.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TeamSetTopParams extends BaseParam {

    private String taskId;

    private int topStatus;

    /**
     * topStatus defaults to 0 as an int field, so without a setTopStatus call the map holds
     * "topStatus" → "0". After setTopStatus(1) it holds "1".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("taskId", taskId);
        map.put("topStatus", String.valueOf(topStatus));
        return map;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A string and then an int are written, and the Parcel constructor must call readString
        // then readInt in the same order.
        dest.writeString(this.taskId);
        dest.writeInt(this.topStatus);
    }

    public TeamSetTopParams() {
    }

    /**
     * super(in) reads the base part first, which leaves the parcel positioned at taskId.
     */
    protected TeamSetTopParams(Parcel in) {
        super(in);
        this.taskId = in.readString();
        this.topStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TeamSetTopParams> CREATOR = new Parcelable.Creator<TeamSetTopParams>() {
        @Override
        public TeamSetTopParams createFromParcel(Parcel source) {
            return new TeamSetTopParams(source);
        }

        @Override
        public TeamSetTopParams[] newArray(int size) {
            return new TeamSetTopParams[size];
        }
    };
}
