/*
 * Carries a taskId and a comma-free userIds string for a request. getMap adds both to the
 * inherited map, and writeToParcel and the Parcel constructor move them through a Parcel after the
 * base-class data. There is also a public readFromParcel that refills the two fields on an
 * existing instance.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class DelTaskMainParams extends BaseParam {
    private String taskId;
    private String userIds;

    /**
     * Both keys are always added, and a null field becomes a null value under its key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("taskId", taskId);
        map.put("userIds", userIds);
        return map;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUserIds() {
        return userIds;
    }

    /**
     * Reads taskId and then userIds from the parcel's current position without reading any
     * base-class data. The parcel must therefore already be positioned past the base part, as it
     * would be after super(in).
     */
    public void readFromParcel(Parcel in) {
        this.taskId = in.readString();
        this.userIds = in.readString();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.taskId);
        dest.writeString(this.userIds);
    }

    public DelTaskMainParams() {
    }

    /**
     * super(in) consumes the base part first, so these two reads start exactly where
     * writeToParcel's own fields begin.
     */
    protected DelTaskMainParams(Parcel in) {
        super(in);
        this.taskId = in.readString();
        this.userIds = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DelTaskMainParams> CREATOR = new Parcelable.Creator<DelTaskMainParams>() {
        @Override
        public DelTaskMainParams createFromParcel(Parcel source) {
            return new DelTaskMainParams(source);
        }

        @Override
        public DelTaskMainParams[] newArray(int size) {
            return new DelTaskMainParams[size];
        }
    };
}
