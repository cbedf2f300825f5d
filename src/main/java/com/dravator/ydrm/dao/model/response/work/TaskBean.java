/*
 * Gathers a task's name, topic, flags, counts and several nested lists (interview plans, related
 * clues, report contacts) on top of the BaseResponse fields, and moves them through an Android
 * Parcel. writeToParcel writes the base fields and then sixteen fields in a fixed order. The
 * Parcel constructor reads the exact same sequence, so both must be edited together when a field
 * changes. The CREATOR rebuilds instances and arrays from a parcel.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TaskBean extends BaseResponse {

    private String name;
    private String topicTitle;
    private String topicId;
    private String id;
    private boolean isAdmin;
    private boolean showMore;
    /**
     * listPlan and plans share the InterviewBean element type but are kept and parcelled as two
     * separate lists, each with its own slot.
     */
    private List<InterviewBean> listPlan;
    private List<InterviewBean> plans;
    private List<RelClueBean> clue;
    private String manuIds;
    private String reportName;
    private String reportDate;
    private boolean isDeleTask;
    private List<OrgContactBean> reportList;
    private int avmNum;
    private int manuNum;

    public int getAvmNum() {
        return avmNum;
    }

    public List<RelClueBean> getClue() {
        return clue;
    }

    public String getId() {
        return id;
    }

    public List<InterviewBean> getListPlan() {
        return listPlan;
    }

    public String getManuIds() {
        return manuIds;
    }

    public int getManuNum() {
        return manuNum;
    }

    public String getName() {
        return name;
    }

    public List<InterviewBean> getPlans() {
        return plans;
    }

    public String getReportDate() {
        return reportDate;
    }

    public List<OrgContactBean> getReportList() {
        return reportList;
    }

    public String getReportName() {
        return reportName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isDeleTask() {
        return isDeleTask;
    }

    public boolean isShowMore() {
        return showMore;
    }

    /**
     * The field is named isAdmin, so the setter drops the prefix: setAdmin pairs with the getter
     * isAdmin.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAvmNum(int avmNum) {
        this.avmNum = avmNum;
    }

    public void setClue(List<RelClueBean> clue) {
        this.clue = clue;
    }

    public void setDeleTask(boolean deleTask) {
        isDeleTask = deleTask;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListPlan(List<InterviewBean> listPlan) {
        this.listPlan = listPlan;
    }

    public void setManuIds(String manuIds) {
        this.manuIds = manuIds;
    }

    public void setManuNum(int manuNum) {
        this.manuNum = manuNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlans(List<InterviewBean> plans) {
        this.plans = plans;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportList(List<OrgContactBean> reportList) {
        this.reportList = reportList;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public TaskBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicId);
        dest.writeString(this.id);
        // Each flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
        // Typed lists hold no class names; each is rebuilt with the matching CREATOR on read, and
        // a null list comes back as null rather than empty.
        dest.writeTypedList(this.listPlan);
        dest.writeTypedList(this.plans);
        dest.writeTypedList(this.clue);
        dest.writeString(this.manuIds);
        dest.writeString(this.reportName);
        dest.writeString(this.reportDate);
        dest.writeByte(this.isDeleTask ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.reportList);
        dest.writeInt(this.avmNum);
        dest.writeInt(this.manuNum);
    }


    protected TaskBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.topicTitle = in.readString();
        this.topicId = in.readString();
        this.id = in.readString();
        // The two flags are read right after id and before the plan lists, mirroring the write
        // order; isDeleTask comes later, after reportDate.
        this.isAdmin = in.readByte() != 0;
        this.showMore = in.readByte() != 0;
        this.listPlan = in.createTypedArrayList(InterviewBean.CREATOR);
        this.plans = in.createTypedArrayList(InterviewBean.CREATOR);
        this.clue = in.createTypedArrayList(RelClueBean.CREATOR);
        this.manuIds = in.readString();
        this.reportName = in.readString();
        this.reportDate = in.readString();
        this.isDeleTask = in.readByte() != 0;
        this.reportList = in.createTypedArrayList(OrgContactBean.CREATOR);
        // The two ints are last on both sides, so a field added at the end must be written after
        // manuNum and read after it as well.
        this.avmNum = in.readInt();
        this.manuNum = in.readInt();
    }

    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
