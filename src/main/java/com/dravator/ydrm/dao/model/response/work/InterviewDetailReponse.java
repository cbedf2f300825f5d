/*
 * Holds one detail record as a BaseResponse that can be passed through an Android Parcel:
 * permission flags, text fields, people, task and topic ids, three ints, and two child lists.
 * Callers fill it with setters after the no-argument constructor. writeToParcel flattens it after
 * the base class's own data. CREATOR rebuilds it through the protected Parcel constructor, which
 * reads the same fields in the same order. The child lists are handled by ManusItemBean.CREATOR
 * and AttachBean.CREATOR. Any new field must be written and read at the same position in both
 * methods, or every value after it is read from the wrong offset.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * needCar, state and readed are plain ints that are stored and copied as given; nothing in the
 * class checks their range.
 */
public  class InterviewDetailReponse extends BaseResponse {

    /**
     * The three can* flags stay false unless set, and each is stored in the parcel as a single
     * byte.
     */
    private boolean canDel;
    private boolean canEditor;
    private boolean canFinal;
    private String content;
    private String createtime;
    private String executor;
    private String executorId;
    private String id;
    private String sendName;
    private String sendId;
    private int needCar;
    private int state;
    private String taskId;
    private String taskName;
    private String times;
    private String topicTitle;
    private String topicId;
    private int readed;
    /**
     * isSame is a String rather than a boolean, so it is copied as-is, null included.
     */
    private String isSame;
    private String trafficWay;
    /**
     * Either list may be null: writeTypedList records a null list, and createTypedArrayList
     * returns null for it, so null does not turn into an empty list after a round trip.
     */
    private List<ManusItemBean> manus;
    private List<AttachBean> materials;
    /**
     * Leaves every field at its Java default (false, 0 or null) until the setters run.
     */
    public InterviewDetailReponse() {
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public boolean isCanEditor() {
        return canEditor;
    }

    public void setCanEditor(boolean canEditor) {
        this.canEditor = canEditor;
    }

    public boolean isCanFinal() {
        return canFinal;
    }

    public void setCanFinal(boolean canFinal) {
        this.canFinal = canFinal;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public int getNeedCar() {
        return needCar;
    }

    public void setNeedCar(int needCar) {
        this.needCar = needCar;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public String getIsSame() {
        return isSame;
    }

    public void setIsSame(String isSame) {
        this.isSame = isSame;
    }

    public String getTrafficWay() {
        return trafficWay;
    }

    public void setTrafficWay(String trafficWay) {
        this.trafficWay = trafficWay;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<ManusItemBean> getManus() {
        return manus;
    }

    public void setManus(List<ManusItemBean> manus) {
        this.manus = manus;
    }

    public List<AttachBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<AttachBean> materials) {
        this.materials = materials;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR bit
        // is needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, and the Parcel constructor calls super(in) first, so both
        // sides agree on where this class's fields begin.
        super.writeToParcel(dest, flags);
        // Each boolean becomes a byte: canDel true writes 1, false writes 0, and the reader turns
        // any nonzero byte back into true.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEditor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canFinal ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.executor);
        dest.writeString(this.executorId);
        dest.writeString(this.id);
        dest.writeString(this.sendName);
        dest.writeString(this.sendId);
        // needCar and state sit between sendId and taskId, and readed sits between topicId and
        // isSame; the reader must keep these int reads at exactly the same positions.
        dest.writeInt(this.needCar);
        dest.writeInt(this.state);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.times);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicId);
        dest.writeInt(this.readed);
        dest.writeString(this.isSame);
        dest.writeString(this.trafficWay);
        // The two lists go last, each element written by its own writeToParcel; the reader
        // rebuilds them with the matching CREATORs in the same order.
        dest.writeTypedList(this.manus);
        dest.writeTypedList(this.materials);
    }

    /**
     * Used by CREATOR and open to subclasses; it consumes the parcel in the order writeToParcel
     * produced it.
     */
    protected InterviewDetailReponse(Parcel in) {
        super(in);
        // The != 0 test maps byte 1 to true and 0 to false, undoing the ternary in writeToParcel.
        this.canDel = in.readByte() != 0;
        this.canEditor = in.readByte() != 0;
        this.canFinal = in.readByte() != 0;
        this.content = in.readString();
        this.createtime = in.readString();
        this.executor = in.readString();
        this.executorId = in.readString();
        this.id = in.readString();
        this.sendName = in.readString();
        this.sendId = in.readString();
        this.needCar = in.readInt();
        this.state = in.readInt();
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.times = in.readString();
        this.topicTitle = in.readString();
        this.topicId = in.readString();
        this.readed = in.readInt();
        this.isSame = in.readString();
        this.trafficWay = in.readString();
        // A null list that was written comes back as null; otherwise each element is built by
        // ManusItemBean.CREATOR.
        this.manus = in.createTypedArrayList(ManusItemBean.CREATOR);
        this.materials = in.createTypedArrayList(AttachBean.CREATOR);
    }

    /**
     * Android finds this public static field by name when it unmarshals the class; newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<InterviewDetailReponse> CREATOR = new Parcelable.Creator<InterviewDetailReponse>() {
        @Override
        public InterviewDetailReponse createFromParcel(Parcel source) {
            return new InterviewDetailReponse(source);
        }

        @Override
        public InterviewDetailReponse[] newArray(int size) {
            return new InterviewDetailReponse[size];
        }
    };
}
