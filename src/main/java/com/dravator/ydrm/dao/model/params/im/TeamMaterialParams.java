/*
 * Builds a paged request for a taskId. getMap adds pageNum, pageSize and taskId, and also two
 * fixed entries, "type" and "all", that no setter changes. The Parcelable methods carry only the
 * three settable fields after the base-class data, while the fixed entries come back on every
 * getMap call.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TeamMaterialParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String taskId;

    /**
     * Unlike the sibling classes, this method fills the inherited map first and then returns
     * whatever super.getMap() returns, so the base call runs after these five puts. The int fields
     * default to 0, so an unset page sends "pageNum" → "0". After setPageNum(2) and
     * setPageSize(20) the map holds "2" and "20".
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("taskId", taskId);
        // Both values are constant strings and are not part of the parceled state, so they are
        // sent identically for every instance.
        map.put("type", "2,3,4,5");
        map.put("all", "1");
        return super.getMap();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.taskId);
    }

    public TeamMaterialParams() {
    }

    /**
     * The reads follow the write order of pageNum, pageSize, then taskId. The two ints use readInt
     * to match writeInt.
     */
    protected TeamMaterialParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.taskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TeamMaterialParams> CREATOR = new Parcelable.Creator<TeamMaterialParams>() {
        @Override
        public TeamMaterialParams createFromParcel(Parcel source) {
            return new TeamMaterialParams(source);
        }

        @Override
        public TeamMaterialParams[] newArray(int size) {
            return new TeamMaterialParams[size];
        }
    };
}
