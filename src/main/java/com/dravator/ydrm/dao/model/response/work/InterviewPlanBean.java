/*
 * Holds one plan entry (id, the needCar and state ints, content, times and executor) and copies it
 * through a Parcel after the BaseResponse data. Its Parcel constructor is private, so only CREATOR
 * can rebuild an instance from a parcel, and no subclass can reuse that constructor through
 * super(in).
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public  class InterviewPlanBean  extends BaseResponse {

    /**
     * needCar and state are taken as given; no range is checked.
     */
    private int needCar;
    private String id;
    private int state;
    private String content;
    private String times;
    private String executor;


    public InterviewPlanBean() {
    }

    public int getNeedCar() {
        return needCar;
    }

    public void setNeedCar(int needCar) {
        this.needCar = needCar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data comes first, then int, string, int and three strings; the constructor
        // below reads the same types in the same sequence.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.needCar);
        dest.writeString(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.content);
        dest.writeString(this.times);
        dest.writeString(this.executor);
    }

    /**
     * Nothing in the parcel labels a field, so swapping two of the string writes would silently
     * swap their values instead of failing.
     */
    private InterviewPlanBean(Parcel in) {
        super(in);
        this.needCar = in.readInt();
        this.id = in.readString();
        this.state = in.readInt();
        this.content = in.readString();
        this.times = in.readString();
        this.executor = in.readString();
    }

    /**
     * Android uses this field to rebuild instances; newArray returns a null-filled array of the
     * given size.
     */
    public static final Parcelable.Creator<InterviewPlanBean> CREATOR = new Parcelable.Creator<InterviewPlanBean>() {
        @Override
        public InterviewPlanBean createFromParcel(Parcel source) {
            return new InterviewPlanBean(source);
        }

        @Override
        public InterviewPlanBean[] newArray(int size) {
            return new InterviewPlanBean[size];
        }
    };

}
