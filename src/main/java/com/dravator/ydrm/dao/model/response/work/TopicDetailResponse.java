/*
 * Holds the full detail of one topic, including two nested lists, and carries it across Parcels.
 * writeToParcel writes the superclass part and then every field in a fixed order, and the
 * protected Parcel constructor reads that order back. CREATOR hands Parcel reads to that
 * constructor. The two lists use different Parcel methods: interviewPlanVo goes through a typed
 * list and interviewTasks through writeList and readList. Getters and setters return and store
 * fields as given, without checks.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * TopicDetailResponse :选题详情
 */
public class TopicDetailResponse extends BaseResponse {

    /**
     * Any of these strings may be null; writeString and readString pass null through unchanged.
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
    private boolean interview;
    /**
     * The typed-list form relies on InterviewBean.CREATOR, and a null list is read back as null.
     */
    private List<InterviewBean> interviewPlanVo;
    /**
     * Parceled with writeList, which writes each element through writeValue with a type tag. Each
     * element must therefore be a kind that writeValue accepts, or writing fails.
     */
    private List<InterviewTaskBean> interviewTasks;
    private boolean isAbleEdit;
    private int isTask;
    private String lesseeId;
    private String title;
    private String topicsState;
    private String topicsType;
    private int type;
    private int state;

    /**
     * Leaves both lists null, so the list getters return null on a new instance until the lists
     * are set.
     */
    public TopicDetailResponse() {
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

    public List<InterviewTaskBean> getInterviewTasks() {
        return interviewTasks;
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

    public String getTopicsState() {
        return topicsState;
    }

    public String getTopicsType() {
        return topicsType;
    }

    public int getType() {
        return type;
    }

    public boolean isAbleEdit() {
        return isAbleEdit;
    }

    public boolean isInterview() {
        return interview;
    }

    public void setAbleEdit(boolean ableEdit) {
        isAbleEdit = ableEdit;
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

    public void setInterview(boolean interview) {
        this.interview = interview;
    }

    public void setInterviewPlanVo(List<InterviewBean> interviewPlanVo) {
        this.interviewPlanVo = interviewPlanVo;
    }

    public void setInterviewTasks(List<InterviewTaskBean> interviewTasks) {
        this.interviewTasks = interviewTasks;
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
        // Superclass data goes first; the constructor's super(in) consumes it before any field
        // here is read.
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
        dest.writeTypedList(this.interviewPlanVo);
        // interviewTasks uses writeList while interviewPlanVo uses writeTypedList. The two encode
        // elements differently, so each must be read with its matching call, readList or
        // createTypedArrayList.
        dest.writeList(this.interviewTasks);
        // isAbleEdit sits between the lists and isTask, while interview is written last. Both are
        // single bytes, 1 for true and 0 for false.
        dest.writeByte(this.isAbleEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isTask);
        dest.writeString(this.lesseeId);
        dest.writeString(this.title);
        dest.writeString(this.topicsState);
        dest.writeString(this.topicsType);
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        dest.writeByte(this.interview ? (byte) 1 : (byte) 0);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel exactly: after super(in), it reads twelve strings, the two lists, a
     * byte, an int, four strings, two ints and a final byte. Any change to one side must be made
     * on the other.
     */
    protected TopicDetailResponse(Parcel in) {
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
        this.interviewPlanVo = in.createTypedArrayList(InterviewBean.CREATOR);
        // A new list is created before readList fills it, because readList adds into the given
        // list rather than returning one. As a result interviewTasks is never null after
        // unparcelling, unlike interviewPlanVo.
        this.interviewTasks = new ArrayList<>();
        // InterviewTaskBean's class loader lets each tagged element's class be resolved while
        // reading.
        in.readList(this.interviewTasks, InterviewTaskBean.class.getClassLoader());
        this.isAbleEdit = in.readByte() != 0;
        this.isTask = in.readInt();
        this.lesseeId = in.readString();
        this.title = in.readString();
        this.topicsState = in.readString();
        this.topicsType = in.readString();
        this.type = in.readInt();
        this.state = in.readInt();
        this.interview = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TopicDetailResponse> CREATOR =
            new Parcelable.Creator<TopicDetailResponse>() {
                @Override public TopicDetailResponse createFromParcel(Parcel source) {
                    return new TopicDetailResponse(source);
                }

                // Only allocates the array; each slot starts as null.
                @Override public TopicDetailResponse[] newArray(int size) {
                    return new TopicDetailResponse[size];
                }
            };
}
