/*
 * Holds one task-linked record: its content, executor, state, times, transport fields, two
 * counters, a read marker and several boolean flags. It is a BaseResponse that Android can parcel.
 * writeToParcel writes the base part, then 18 fields. The four booleans are each written as a
 * single byte. The Parcel constructor used by CREATOR reads the same sequence back, so the field
 * order in the two methods must stay identical.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class InterviewBean extends BaseResponse {

    private boolean canDel;
    private String content;
    private String executor;
    private String executorId;
    private String id;
    /**
     * This String and the int needCar below are separate fields, stored and parcelled
     * independently. Nothing keeps them consistent with each other.
     */
    private String needCars;
    private int needCar;
    private String taskId;
    private String times;
    private String state;
    private boolean canFinal;
    private boolean canEditor;
    private String createtime;
    /**
     * Kept as an int and parcelled with writeInt, unlike the boolean flags. Both getReaded and
     * isReaded return it unchanged.
     */
    private int readed;
    /**
     * The getter is isSame() and the setter is setSame(boolean). The setter assigns the field
     * directly because its parameter is named same and does not shadow it.
     */
    private boolean isSame;
    private String trafficWay;
    private int avmNum;
    private int manuNum;

    /**
     * Leaves Strings null, ints 0 and all four flags false.
     */
    public InterviewBean() {
    }

    public int getAvmNum() {
        return avmNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getExecutor() {
        return executor;
    }

    public String getExecutorId() {
        return executorId;
    }

    public String getId() {
        return id;
    }

    public int getManuNum() {
        return manuNum;
    }

    public int getNeedCar() {
        return needCar;
    }

    public String getNeedCars() {
        return needCars;
    }

    public int getReaded() {
        return readed;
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

    public String getTrafficWay() {
        return trafficWay;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public boolean isCanEditor() {
        return canEditor;
    }

    public boolean isCanFinal() {
        return canFinal;
    }

    public int isReaded() {
        return readed;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setAvmNum(int avmNum) {
        this.avmNum = avmNum;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public void setCanEditor(boolean canEditor) {
        this.canEditor = canEditor;
    }

    public void setCanFinal(boolean canFinal) {
        this.canFinal = canFinal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManuNum(int manuNum) {
        this.manuNum = manuNum;
    }

    public void setNeedCar(int needCar) {
        this.needCar = needCar;
    }

    public void setNeedCars(String needCars) {
        this.needCars = needCars;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public void setSame(boolean same) {
        isSame = same;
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

    public void setTrafficWay(String trafficWay) {
        this.trafficWay = trafficWay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel has no boolean write here, so true becomes byte 1 and false becomes byte 0. The
        // constructor maps any nonzero byte back to true.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.executor);
        dest.writeString(this.executorId);
        dest.writeString(this.id);
        dest.writeString(this.needCars);
        dest.writeInt(this.needCar);
        dest.writeString(this.taskId);
        dest.writeString(this.times);
        dest.writeString(this.state);
        dest.writeByte(this.canFinal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEditor ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        // readed goes as a full int, so the constructor must use readInt here, not readByte.
        dest.writeInt(this.readed);
        dest.writeByte(this.isSame ? (byte) 1 : (byte) 0);
        dest.writeString(this.trafficWay);
        dest.writeInt(this.avmNum);
        dest.writeInt(this.manuNum);
    }

    /**
     * Reads the base part through super(in), then the 18 fields in exactly the order writeToParcel
     * wrote them. For example, the first byte after the base part becomes canDel, and the next
     * string becomes content.
     */
    protected InterviewBean(Parcel in) {
        super(in);
        this.canDel = in.readByte() != 0;
        this.content = in.readString();
        this.executor = in.readString();
        this.executorId = in.readString();
        this.id = in.readString();
        this.needCars = in.readString();
        this.needCar = in.readInt();
        this.taskId = in.readString();
        this.times = in.readString();
        this.state = in.readString();
        this.canFinal = in.readByte() != 0;
        this.canEditor = in.readByte() != 0;
        this.createtime = in.readString();
        this.readed = in.readInt();
        this.isSame = in.readByte() != 0;
        this.trafficWay = in.readString();
        this.avmNum = in.readInt();
        this.manuNum = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild an InterviewBean, or an array of them,
     * from a parcel.
     */
    public static final Parcelable.Creator<InterviewBean> CREATOR = new Parcelable.Creator<InterviewBean>() {
        @Override
        public InterviewBean createFromParcel(Parcel source) {
            return new InterviewBean(source);
        }

        @Override
        public InterviewBean[] newArray(int size) {
            return new InterviewBean[size];
        }
    };
}
