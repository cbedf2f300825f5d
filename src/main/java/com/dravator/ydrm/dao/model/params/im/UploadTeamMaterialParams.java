/*
 * Carries a list of file paths and a taskId. getMap adds only taskId and a fixed "platform" entry,
 * so filePaths is not part of the map and is read through its getter. The Parcelable methods carry
 * both fields after the base-class data, with the list written first.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class UploadTeamMaterialParams extends BaseParam {

    private List<String> filePaths;
    private String taskId;

    public List<String> getFilePaths() {
        return filePaths;
    }

    /**
     * filePaths is deliberately absent here. The map gets "taskId" (null if unset) and the
     * constant "platform" → "1".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("taskId", taskId);
        map.put("platform", "1");
        return map;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList accepts a null list, and createStringArrayList on the read side then
        // returns null. A non-null list comes back as a new ArrayList with the same strings in the
        // same order.
        dest.writeStringList(this.filePaths);
        dest.writeString(this.taskId);
    }

    public UploadTeamMaterialParams() {
    }

    /**
     * The list is read before taskId to match writeToParcel. Reading taskId first would treat the
     * list's length prefix as string data.
     */
    protected UploadTeamMaterialParams(Parcel in) {
        super(in);
        this.filePaths = in.createStringArrayList();
        this.taskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UploadTeamMaterialParams> CREATOR = new Parcelable.Creator<UploadTeamMaterialParams>() {
        @Override
        public UploadTeamMaterialParams createFromParcel(Parcel source) {
            return new UploadTeamMaterialParams(source);
        }

        @Override
        public UploadTeamMaterialParams[] newArray(int size) {
            return new UploadTeamMaterialParams[size];
        }
    };
}
