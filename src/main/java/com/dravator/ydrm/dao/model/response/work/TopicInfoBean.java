/*
 * Holds a topic with its interview plans, clues and manuscripts, and carries it across Parcels.
 * writeToParcel writes the superclass part, then the int and string fields, and the three lists
 * last. The protected Parcel constructor reads in that same order, and CREATOR creates instances
 * from a Parcel through it. Accessors store and return fields as given, without null or range
 * checks.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicInfoBean extends BaseResponse {

    /**
     * Any of these strings may be null; writeString and readString carry null through unchanged.
     */
    private String begintime;
    private String chargerId;
    private String chargerName;
    private String clueId;
    private String createtime;
    private String creatorId;
    private String deptId;
    private String deptName;
    private String description;
    private String endtime;
    private String executors;
    private String id;
    /**
     * Each list's element type supplies the CREATOR that the constructor uses: InterviewBean,
     * ClueBean and ManusItemBean.
     */
    private List<InterviewBean> interviewPlanVo;
    private int isShare;
    private int isTask;
    private String lesseeId;
    /**
     * Here state is parceled between lesseeId and title, while the other topic classes in this
     * package write it after type. Their parcel layouts are therefore not interchangeable.
     */
    private int state;
    private String title;
    private List<ClueBean> topicsClues;
    private List<ManusItemBean> topicsManuscripts;
    private String topicsState;
    private String topicsType;
    private int type;

    /**
     * Leaves the three lists null, so their getters return null until the lists are set.
     */
    public TopicInfoBean() {
    }

    public String getBegintime() {
        return begintime;
    }

    public String getChargerId() {
        return chargerId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public String getClueId() {
        return clueId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getExecutors() {
        return executors;
    }

    public String getId() {
        return id;
    }

    public List<InterviewBean> getInterviewPlanVo() {
        return interviewPlanVo;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getIsTask() {
        return isTask;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public List<ClueBean> getTopicsClues() {
        return topicsClues;
    }

    public List<ManusItemBean> getTopicsManuscripts() {
        return topicsManuscripts;
    }

    public String getTopicsState() {
        return topicsState;
    }

    public String getTopicsType() {
        return topicsType;
    }

    public int getType() {
        return type;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setExecutors(String executors) {
        this.executors = executors;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterviewPlanVo(List<InterviewBean> interviewPlanVo) {
        this.interviewPlanVo = interviewPlanVo;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the list reference itself, so later changes made through the caller's reference show
     * up through getTopicsClues.
     */
    public void setTopicsClues(
            List<ClueBean> topicsClues) {
        this.topicsClues = topicsClues;
    }

    public void setTopicsManuscripts(
            List<ManusItemBean> topicsManuscripts) {
        this.topicsManuscripts = topicsManuscripts;
    }

    public void setTopicsState(String topicsState) {
        this.topicsState = topicsState;
    }

    public void setTopicsType(String topicsType) {
        this.topicsType = topicsType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.begintime);
        dest.writeString(this.chargerId);
        dest.writeString(this.chargerName);
        dest.writeString(this.clueId);
        dest.writeString(this.createtime);
        dest.writeString(this.creatorId);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.description);
        dest.writeString(this.endtime);
        dest.writeString(this.executors);
        dest.writeString(this.id);
        dest.writeInt(this.isShare);
        dest.writeInt(this.isTask);
        dest.writeString(this.lesseeId);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.topicsState);
        dest.writeString(this.topicsType);
        dest.writeInt(this.type);
        // The lists come after type, at the end of the record. writeTypedList writes a count and
        // then each element, or a null marker when the list is null.
        dest.writeTypedList(this.interviewPlanVo);
        dest.writeTypedList(this.topicsClues);
        dest.writeTypedList(this.topicsManuscripts);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Reads twelve strings, two ints, a string, an int, three strings, an int and then the three
     * lists, matching writeToParcel value for value. Any change to one side must be made on the
     * other.
     */
    protected TopicInfoBean(Parcel in) {
        super(in);
        this.begintime = in.readString();
        this.chargerId = in.readString();
        this.chargerName = in.readString();
        this.clueId = in.readString();
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.description = in.readString();
        this.endtime = in.readString();
        this.executors = in.readString();
        this.id = in.readString();
        this.isShare = in.readInt();
        this.isTask = in.readInt();
        this.lesseeId = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.topicsState = in.readString();
        this.topicsType = in.readString();
        this.type = in.readInt();
        // createTypedArrayList returns null when a null list was written, so any of these three
        // lists may be null after unparcelling.
        this.interviewPlanVo = in.createTypedArrayList(InterviewBean.CREATOR);
        this.topicsClues = in.createTypedArrayList(ClueBean.CREATOR);
        this.topicsManuscripts = in.createTypedArrayList(ManusItemBean.CREATOR);
    }

    public static final Parcelable.Creator<TopicInfoBean> CREATOR =
            new Parcelable.Creator<TopicInfoBean>() {
                @Override public TopicInfoBean createFromParcel(Parcel source) {
                    return new TopicInfoBean(source);
                }

                // Only allocates the array; each slot starts as null.
                @Override public TopicInfoBean[] newArray(int size) {
                    return new TopicInfoBean[size];
                }
            };
}
