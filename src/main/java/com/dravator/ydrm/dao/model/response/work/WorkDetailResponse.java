/*
 * Holds ten String fields of a single record and moves them through an Android Parcel. Data can be
 * read back in two ways: the protected constructor builds a new instance, and readFromParcel fills
 * an existing one. Both read the base fields first and then the ten strings in declaration order,
 * matching writeToParcel. A field that is added or moved has to change in all three methods
 * together.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class WorkDetailResponse extends BaseResponse {


    /**
     * Every field here is a String, including the time fields and isDel, and none of them is
     * parsed or checked.
     */
    private String content;
    private String createTime;
    private String id;
    private String isDel;
    private String lesseeId;
    private String theme;
    private String updateTime;
    private String userId;
    private String userName;
    private String workTime;


    public WorkDetailResponse() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getTheme() {
        return theme;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * Android calls createFromParcel through this field, and that takes the constructor path, not
     * readFromParcel.
     */
    public static final Creator<WorkDetailResponse> CREATOR = new Creator<WorkDetailResponse>() {
        @Override
        public WorkDetailResponse createFromParcel(Parcel in) {
            return new WorkDetailResponse(in);
        }

        @Override
        public WorkDetailResponse[] newArray(int size) {
            return new WorkDetailResponse[size];
        }
    };


    /**
     * Each writeString also stores null, so a field that was never set reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.isDel);
        dest.writeString(this.lesseeId);
        dest.writeString(this.theme);
        dest.writeString(this.updateTime);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.workTime);
    }

    /**
     * Refills this existing instance from a Parcel. It calls super.readFromParcel first so the
     * base fields are used up before the ten strings. If the order here differs from
     * writeToParcel, each string lands in a neighbouring field, for example content would get
     * createTime's value.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.isDel = in.readString();
        this.lesseeId = in.readString();
        this.theme = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.workTime = in.readString();
    }

    /**
     * Does the same reads as readFromParcel, but for a new object. It uses super(in) for the base
     * fields instead of the overridden method.
     */
    protected WorkDetailResponse(Parcel in) {
        super(in);
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.isDel = in.readString();
        this.lesseeId = in.readString();
        this.theme = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.workTime = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
