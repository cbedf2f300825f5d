/*
 * Pairs a task id and name with its list of InterviewBean entries and implements Parcelable
 * directly, with no BaseResponse parent. Its parcel therefore holds only these three fields: the
 * list first, then taskId, then taskName. The only constructor reads a Parcel, so instances come
 * from CREATOR or from code that already has a parcel.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public  class InterviewTaskBean  implements Parcelable {
    private List<InterviewBean> planInterviewPlanVos;
    private String taskId;
    private String taskName;


    /**
     * A null list that was written comes back as null; otherwise InterviewBean.CREATOR builds each
     * element.
     */
    protected InterviewTaskBean(Parcel in) {
        this.planInterviewPlanVos = in.createTypedArrayList(InterviewBean.CREATOR);
        this.taskId = in.readString();
        this.taskName = in.readString();
    }


    public List<InterviewBean> getPlanInterviewPlanVos() {
        return planInterviewPlanVos;
    }

    public void setPlanInterviewPlanVos(List<InterviewBean> planInterviewPlanVos) {
        this.planInterviewPlanVos = planInterviewPlanVos;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's reads exactly, because the parcel carries no
        // field names.
        dest.writeTypedList(this.planInterviewPlanVos);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
    }


    /**
     * Creator can be used unqualified here because implementing Parcelable brings its nested
     * interface into scope.
     */
    public static final Creator<InterviewTaskBean> CREATOR = new Creator<InterviewTaskBean>() {
        @Override
        public InterviewTaskBean createFromParcel(Parcel source) {
            return new InterviewTaskBean(source);
        }

        @Override
        public InterviewTaskBean[] newArray(int size) {
            return new InterviewTaskBean[size];
        }
    };
}
