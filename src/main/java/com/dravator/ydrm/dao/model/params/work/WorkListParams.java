/*
 * List query parameters that add a keyword and a start and end time to the paging fields of
 * BaseListParams. getMap puts all three strings before the base class builds its result. The
 * fields can be restored from a parcel either by the protected constructor or by readFromParcel.
 * Both follow the write order: base fields, then keyword, startTime and endTime.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseListParams;

import java.util.HashMap;

public class WorkListParams extends BaseListParams {
    private String keyword = "";
    private String startTime = "";
    private String endTime = "";

    public String getEndTime() {
        return endTime;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The fields start as empty strings, so unset criteria are sent as "" rather than null. A
        // value set to null through a setter is still put as null.
        map.put("keyword", keyword);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return super.getMap();
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Reading the base class first keeps the stream position aligned with writeToParcel, which
        // also writes the base fields first.
        super.readFromParcel(source);
        keyword = source.readString();
        startTime = source.readString();
        endTime = source.readString();
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public static final Parcelable.Creator<WorkListParams> CREATOR = new Parcelable.Creator<WorkListParams>() {
        @Override
        public WorkListParams createFromParcel(Parcel source) {
            return new WorkListParams(source);
        }

        @Override
        public WorkListParams[] newArray(int size) {
            return new WorkListParams[size];
        }
    };


    public WorkListParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(keyword);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    protected WorkListParams(Parcel in) {
        super(in);
        keyword = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
