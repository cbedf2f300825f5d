/*
 * Holds one plan that can be linked (times, executor and sender ids and names, name, id, content,
 * task id and a checked flag) on top of the BaseResponse fields. writeToParcel writes the base
 * part, then nine strings, then the flag as a byte. The Parcel constructor reads them back in the
 * same sequence, and RelationPlansResponse rebuilds lists of these beans through CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class RelationPlanBean extends BaseResponse {
    private String times;
    private String executorName;
    private String sendId;
    private String sendName;
    private String executorId;
    private String name;
    private String id;
    private String content;
    private String taskId;
    /**
     * Unlike OrgContactBean's checked flag, this one is parcelled, so a selection made in one
     * component carries over when the bean is passed to another.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked while the field is isChecked, so the assignment needs no
     * "this".
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getContent() {
        return content;
    }

    public String getExecutorId() {
        return executorId;
    }

    public String getExecutorName() {
        return executorName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendName() {
        return sendName;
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

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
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
        // The strings follow declaration order: times, executorName, sendId, sendName, executorId,
        // name, id, content, taskId. The constructor mirrors this exactly.
        dest.writeString(this.times);
        dest.writeString(this.executorName);
        dest.writeString(this.sendId);
        dest.writeString(this.sendName);
        dest.writeString(this.executorId);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.taskId);
        // True is written as 1 and false as 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public RelationPlanBean() {
    }

    protected RelationPlanBean(Parcel in) {
        // super(in) must run first because writeToParcel wrote the base fields before these.
        super(in);
        this.times = in.readString();
        this.executorName = in.readString();
        this.sendId = in.readString();
        this.sendName = in.readString();
        this.executorId = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.content = in.readString();
        this.taskId = in.readString();
        // Any nonzero byte becomes true.
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RelationPlanBean> CREATOR = new Parcelable.Creator<RelationPlanBean>() {
        @Override
        public RelationPlanBean createFromParcel(Parcel source) {
            return new RelationPlanBean(source);
        }

        @Override
        public RelationPlanBean[] newArray(int size) {
            return new RelationPlanBean[size];
        }
    };
}
