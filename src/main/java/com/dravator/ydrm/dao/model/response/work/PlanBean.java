/*
 * Holds one plan item (car need, id, state, content, times, executor, task id and a deletable
 * flag) on top of the BaseResponse fields, and parcels them. writeToParcel writes the base part,
 * then seven strings, then canDel as one byte. The Parcel constructor reads the same sequence, and
 * CREATOR exposes it to the framework.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class PlanBean extends BaseResponse {

    /**
     * needCar, state and times are kept as raw strings, and nothing here parses them.
     */
    private String needCar;
    private String id;
    private String state;
    private String content;
    private String times;
    private String executor;
    private String taskId;
    /**
     * Defaults to false for beans built with the no-argument constructor.
     */
    private boolean canDel;

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public String getContent() {
        return content;
    }

    public String getExecutor() {
        return executor;
    }

    public String getId() {
        return id;
    }

    public String getNeedCar() {
        return needCar;
    }

    public String getState() {
        return state;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTimes() {
        return times;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedCar(String needCar) {
        this.needCar = needCar;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.needCar);
        dest.writeString(this.id);
        dest.writeString(this.state);
        dest.writeString(this.content);
        dest.writeString(this.times);
        dest.writeString(this.executor);
        dest.writeString(this.taskId);
        // The flag is written as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
    }

    public PlanBean() {
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order, after super(in) has consumed
     * the base fields.
     */
    protected PlanBean(Parcel in) {
        super(in);
        this.needCar = in.readString();
        this.id = in.readString();
        this.state = in.readString();
        this.content = in.readString();
        this.times = in.readString();
        this.executor = in.readString();
        this.taskId = in.readString();
        // Any nonzero byte reads as true, so 1 maps back to true and 0 maps back to false.
        this.canDel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlanBean> CREATOR = new Parcelable.Creator<PlanBean>() {
        @Override
        public PlanBean createFromParcel(Parcel source) {
            return new PlanBean(source);
        }

        @Override
        public PlanBean[] newArray(int size) {
            return new PlanBean[size];
        }
    };
}
