/*
 * Wraps the team task list in a BaseResponse so it can cross components as a Parcel. The base
 * class writes its own fields first and the list follows; the Parcel constructor reads in the same
 * order, starting with super(in).
 */
package com.dravator.ydrm.dao.model.response.im;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * The tasks of the user's team chats.
 */
public class TeamTaskListData extends BaseResponse {
    private List<TeamTaskData> list;

    public TeamTaskListData() {
    }

    public List<TeamTaskData> getList() {
        return list;
    }

    public void setList(List<TeamTaskData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so an absent list stays null instead of becoming empty.
        dest.writeTypedList(this.list);
    }

    protected TeamTaskListData(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(TeamTaskData.CREATOR);
    }

    public static final Creator<TeamTaskListData> CREATOR = new Creator<TeamTaskListData>() {
        @Override
        public TeamTaskListData createFromParcel(Parcel source) {
            return new TeamTaskListData(source);
        }

        @Override
        public TeamTaskListData[] newArray(int size) {
            return new TeamTaskListData[size];
        }
    };
}
