/*
 * Wraps one task id as a request parameter on top of the base map, and as a Parcelable payload
 * after the base fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TaskDetailParams extends BaseParam implements Parcelable {

    private String taskId;

    /**
     * Lets the base fill the inherited map, then adds taskId; a null id is stored as a null value.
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

    public TaskDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then taskId, the same order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.taskId);
    }

    protected TaskDetailParams(Parcel in) {
        super(in);
        this.taskId = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<TaskDetailParams> CREATOR = new Creator<TaskDetailParams>() {
        @Override
        public TaskDetailParams createFromParcel(Parcel source) {
            return new TaskDetailParams(source);
        }

        @Override
        public TaskDetailParams[] newArray(int size) {
            return new TaskDetailParams[size];
        }
    };
}
