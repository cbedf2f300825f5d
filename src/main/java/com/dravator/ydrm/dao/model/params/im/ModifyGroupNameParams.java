/*
 * Carries a name and a taskId for a request. getMap adds both to the inherited map under "name"
 * and "taskId", and writeToParcel and the protected Parcel constructor move them across a Parcel
 * after the base-class data, name first.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ModifyGroupNameParams extends BaseParam {
    private String name;

    private String taskId;

    /**
     * The inherited map is filled after super.getMap() runs, and that same map object is returned.
     * Null fields become null values under their keys.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("name", name);
        map.put("taskId", taskId);
        return map;
    }

    public String getName() {
        return name;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.taskId);
    }

    public ModifyGroupNameParams() {
    }

    /**
     * name is read before taskId to match the write order. Swapping only one side would put the
     * task id into name.
     */
    protected ModifyGroupNameParams(Parcel in) {
        super(in);
        this.name = in.readString();
        this.taskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so the system can rebuild instances. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<ModifyGroupNameParams> CREATOR = new Parcelable.Creator<ModifyGroupNameParams>() {
        @Override
        public ModifyGroupNameParams createFromParcel(Parcel source) {
            return new ModifyGroupNameParams(source);
        }

        @Override
        public ModifyGroupNameParams[] newArray(int size) {
            return new ModifyGroupNameParams[size];
        }
    };
}
