/*
 * Holds a name, a capture value, start and end time strings and a member id for a request. getMap
 * adds entries to the inherited base map, and the Parcel methods carry all five strings after the
 * base fields, in declaration order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SaveLiveParams extends BaseParam implements Parcelable {


    private String name;
    private String capture;
    private String startTime;
    private String endTime;
    private String memberId;

    public String getCapture() {
        return capture;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Adds name, capture, startTime and endTime to the inherited map before calling
     * super.getMap(), and returns that call's result. Times are passed as the caller's strings,
     * with no parsing.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("name", name);
        map.put("capture", capture);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        return super.getMap();
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public SaveLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in declaration order after the base fields; the Parcel constructor
     * reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.capture);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.memberId);
    }

    /**
     * super(in) must run first so the base class consumes its own part of the parcel before these
     * reads.
     */
    protected SaveLiveParams(Parcel in) {
        super(in);
        this.name = in.readString();
        this.capture = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.memberId = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<SaveLiveParams> CREATOR = new Creator<SaveLiveParams>() {
        @Override
        public SaveLiveParams createFromParcel(Parcel source) {
            return new SaveLiveParams(source);
        }

        @Override
        public SaveLiveParams[] newArray(int size) {
            return new SaveLiveParams[size];
        }
    };
}
