/*
 * Models one topic row with string fields, int codes, an interview flag, a list of strings and a
 * checked flag, and moves it through Parcels. writeToParcel writes the superclass part first and
 * then each field in a fixed sequence, and the protected Parcel constructor reads that same
 * sequence back. CREATOR builds instances from a Parcel through that constructor. Only getTitle
 * adds logic, turning a null title into an empty string; every other accessor reads or stores its
 * field unchanged.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicBean extends BaseResponse {

    /**
     * Any of these strings may be null; writeString and readString carry null through the parcel
     * unchanged.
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
     * isShare, state, isTask and type are plain ints with no range check. Each is written with
     * writeInt and read back as the same value.
     */
    private int isShare;
    private int state;
    private int isTask;
    private String lesseeId;
    private String title;
    private String topicsState;
    private String topicsType;
    private int type;
    private boolean interview;
    /**
     * Parceled with writeStringList and createStringArrayList, so a null list comes back null and
     * a non-null one comes back as an ArrayList of the same strings.
     */
    private List<String> reportPlanVo;
    /**
     * checked is parceled too, so a value set through setChecked survives a Parcel round trip.
     */
    private boolean checked;

    /**
     * Leaves all references null, ints 0 and booleans false; getTitle still returns an empty
     * string in that state.
     */
    public TopicBean() {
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

    public int getIsShare() {
        return isShare;
    }

    public int getIsTask() {
        return isTask;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public List<String> getReportPlanVo() {
        return reportPlanVo;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        // A null title maps to "", so callers never see null. An explicitly set empty title also
        // yields "", so the two cases can't be told apart through this getter.
        if (title == null) {
            return "";
        } else {
            return title;
        }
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

    public boolean isChecked() {
        return checked;
    }

    public boolean isInterview() {
        return interview;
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

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setReportPlanVo(List<String> reportPlanVo) {
        this.reportPlanVo = reportPlanVo;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the value as given, including null; the null-to-empty mapping happens only on read.
     */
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
        // Writes the raw field, not getTitle(), so a null title stays null in the parcel rather
        // than becoming an empty string.
        dest.writeString(this.title);
        dest.writeString(this.topicsState);
        dest.writeString(this.topicsType);
        dest.writeInt(this.type);
        // type is written before state even though state is declared first; the constructor
        // mirrors this order.
        dest.writeInt(this.state);
        dest.writeByte(this.interview ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.reportPlanVo);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Reads must match writeToParcel value for value. After super(in), it reads twelve strings,
     * two ints, four strings, two ints, a byte, a string list and a final byte. An extra or
     * missing read shifts everything after it.
     */
    protected TopicBean(Parcel in) {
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
        this.title = in.readString();
        this.topicsState = in.readString();
        this.topicsType = in.readString();
        this.type = in.readInt();
        this.state = in.readInt();
        this.interview = in.readByte() != 0;
        this.reportPlanVo = in.createStringArrayList();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TopicBean> CREATOR =
            new Parcelable.Creator<TopicBean>() {
                @Override public TopicBean createFromParcel(Parcel source) {
                    return new TopicBean(source);
                }

                // Only allocates the array; each slot starts as null.
                @Override public TopicBean[] newArray(int size) {
                    return new TopicBean[size];
                }
            };
}
