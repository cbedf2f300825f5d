/*
 * Parcelable holder for the task linked to a team chat. writeToParcel writes id, tid and isTop in
 * that order, the protected constructor reads them back in the same order, and CREATOR is the
 * entry point Android uses to rebuild it.
 */
package com.dravator.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The task behind a team chat: task id, NIM team id and whether it is pinned (1).
 */
public class TeamTaskData implements Parcelable {
    private String id;
    private String tid;
    /**
     * Kept as an int rather than a boolean. An instance built with the no-argument constructor
     * starts at 0, which is not 1 and so not pinned.
     */
    private int isTop;

    public TeamTaskData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tid);
        dest.writeInt(this.isTop);
    }

    protected TeamTaskData(Parcel in) {
        this.id = in.readString();
        this.tid = in.readString();
        this.isTop = in.readInt();
    }

    public static final Creator<TeamTaskData> CREATOR = new Creator<TeamTaskData>() {
        @Override
        public TeamTaskData createFromParcel(Parcel source) {
            return new TeamTaskData(source);
        }

        @Override
        public TeamTaskData[] newArray(int size) {
            return new TeamTaskData[size];
        }
    };
}
