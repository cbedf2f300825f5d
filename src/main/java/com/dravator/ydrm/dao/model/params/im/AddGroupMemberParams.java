/*
 * Carries an ids string and a taskId and hands them on in two ways: getMap adds them to the map
 * inherited from BaseParam, and the Parcelable methods copy them across a Parcel after the
 * base-class data. The protected Parcel constructor must read the fields in the order
 * writeToParcel writes them: base part, then ids, then taskId.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddGroupMemberParams extends BaseParam {
    private String ids;
    private String taskId;

    public String getIds() {
        return ids;
    }

    /**
     * Calls super.getMap() only for its effect and ignores the return value, then adds both keys
     * to the inherited map field. Because HashMap allows null values, an unset field is still
     * added under its key with a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("ids", ids);
        map.put("taskId", taskId);
        return map;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
        dest.writeString(this.taskId);
    }

    public AddGroupMemberParams() {
    }

    protected AddGroupMemberParams(Parcel in) {
        // The base part is read first so that the ids and taskId reads line up with what
        // writeToParcel put after super.writeToParcel.
        super(in);
        this.ids = in.readString();
        this.taskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances from a parcel, and each
     * rebuild goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddGroupMemberParams> CREATOR = new Parcelable.Creator<AddGroupMemberParams>() {
        @Override
        public AddGroupMemberParams createFromParcel(Parcel source) {
            return new AddGroupMemberParams(source);
        }

        @Override
        public AddGroupMemberParams[] newArray(int size) {
            return new AddGroupMemberParams[size];
        }
    };
}
