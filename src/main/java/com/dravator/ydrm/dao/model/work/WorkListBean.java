/*
 * Holds one work report, with all seven fields kept as strings, and passes it between components
 * as a Parcelable. The times are text exactly as received: nothing here parses or checks their
 * format, so comparing or sorting them is left to the code that uses them. The Creator rebuilds a
 * report through the Parcel constructor, which reads the fields back in the order writeToParcel
 * wrote them. Keeping that order is the one rule to follow when adding or removing a field.
 */
package com.dravator.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One work report of the user.
 */
public class WorkListBean implements Parcelable {
    private String id;
    private String theme;
    private String content;
    private String userName;
    /**
     * Kept as received text, like workTime and createTime, with no date type or time zone attached
     * here.
     */
    private String startTime;
    private String workTime;
    private String createTime;

    public WorkListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, theme, content, userName, startTime, workTime, createTime. Strings
        // carry no type tag, so swapping two of them here compiles fine but silently swaps their
        // values on the other side.
        dest.writeString(this.id);
        dest.writeString(this.theme);
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.startTime);
        dest.writeString(this.workTime);
        dest.writeString(this.createTime);
    }

    /**
     * Mirrors writeToParcel field by field. A null field is written by writeString and read back
     * as null, so absent values survive the trip.
     */
    protected WorkListBean(Parcel in) {
        this.id = in.readString();
        this.theme = in.readString();
        this.content = in.readString();
        this.userName = in.readString();
        this.startTime = in.readString();
        this.workTime = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<WorkListBean> CREATOR = new Creator<WorkListBean>() {
        @Override
        public WorkListBean createFromParcel(Parcel source) {
            return new WorkListBean(source);
        }

        @Override
        public WorkListBean[] newArray(int size) {
            return new WorkListBean[size];
        }
    };
}
