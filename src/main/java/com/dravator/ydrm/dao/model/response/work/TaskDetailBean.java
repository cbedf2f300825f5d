/*
 * Holds a task's creation time, id, name, topic and its list of InterviewBean plans after the
 * BaseResponse fields, and parcels them in one fixed order. writeToParcel writes the base fields,
 * five strings and the plan list. The Parcel constructor reads them back the same way, with the
 * plans rebuilt through InterviewBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TaskDetailBean extends BaseResponse {

    private String createtime;
    private String id;
    private String name;
    private String topicTitle;
    private String topicId;
    private List<InterviewBean> plans;

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<InterviewBean> getPlans() {
        return plans;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlans(List<InterviewBean> plans) {
        this.plans = plans;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public TaskDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is createtime, id, name, topicTitle, topicId and then plans. The
        // constructor below reads exactly this sequence, and any mismatch would shift strings into
        // the wrong fields without an error.
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicId);
        dest.writeTypedList(this.plans);
    }


    protected TaskDetailBean(Parcel in) {
        super(in);
        this.createtime = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.topicTitle = in.readString();
        this.topicId = in.readString();
        // A plan list written as null is read back as null, so callers of getPlans should expect
        // null as well as an empty list.
        this.plans = in.createTypedArrayList(InterviewBean.CREATOR);
    }

    public static final Creator<TaskDetailBean> CREATOR = new Creator<TaskDetailBean>() {
        @Override
        public TaskDetailBean createFromParcel(Parcel source) {
            return new TaskDetailBean(source);
        }

        @Override
        public TaskDetailBean[] newArray(int size) {
            return new TaskDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
