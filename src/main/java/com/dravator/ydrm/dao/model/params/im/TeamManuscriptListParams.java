/*
 * Carries one taskId, which getMap adds to the inherited map under "taskId" and which is written
 * to a Parcel after the base-class data.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TeamManuscriptListParams extends BaseParam {

    /**
     * 任务id
     */
    private String taskId;

    /**
     * Runs super.getMap() for its effect, adds "taskId" (null if unset) to the inherited map, and
     * returns that map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("taskId", taskId);
        return map;
    }


    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.taskId);
    }

    public TeamManuscriptListParams() {
    }

    /**
     * The single taskId read must follow super(in), because writeToParcel writes it after the base
     * part.
     */
    protected TeamManuscriptListParams(Parcel in) {
        super(in);
        this.taskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to unmarshal instances, and it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TeamManuscriptListParams> CREATOR = new Parcelable.Creator<TeamManuscriptListParams>() {
        @Override
        public TeamManuscriptListParams createFromParcel(Parcel source) {
            return new TeamManuscriptListParams(source);
        }

        @Override
        public TeamManuscriptListParams[] newArray(int size) {
            return new TeamManuscriptListParams[size];
        }
    };
}
