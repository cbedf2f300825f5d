/*
 * Holds the full record of one clue, including contact and location fields, keyword ids and text,
 * attached files and a list of source departments, and makes it parcelable. Unlike ClueBean, it
 * implements Parcelable directly, so its Parcel has no BaseResponse prefix. writeToParcel and the
 * Parcel constructor walk the same fixed sequence of fields. That sequence is alphabetical by name
 * except for operated, which sits between lesseeId and lng, and the two lists come last.
 * ClueDetailResponse embeds one of these and rebuilds it through CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClueDetailBean implements Parcelable {


    private String address;
    private int client;
    private String contact;
    private String content;
    private String createtime;
    private String creator;
    private String creatorId;
    private String deptId;
    private String id;
    private String keywordIds;
    private String keywordStr;
    /**
     * lat and lng are held as strings, so this class does no numeric parsing or range check on
     * them.
     */
    private String lat;
    private String lesseeId;
    private String lng;
    private String occurtime;
    private String reporttime;
    private int significance;
    private int state;
    private String title;
    private String type;
    private String sourceDept;
    private String sourceName;
    private String studyId;
    /**
     * Either list may be null: writeTypedList records a null list and createTypedArrayList gives
     * null back, while an empty list comes back empty.
     */
    private List<AttachBean> attaches;
    private List<ClueDeptBean> source;
    /**
     * Sent through the Parcel as a single byte. writeToParcel writes 1 for true and 0 for false,
     * and the reading constructor treats any nonzero byte as true.
     */
    private boolean operated;

    public String getSourceDept() {
        return sourceDept;
    }

    public void setSourceDept(String sourceDept) {
        this.sourceDept = sourceDept;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public boolean isOperated() {
        return operated;
    }

    public void setOperated(boolean operated) {
        this.operated = operated;
    }

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywordIds() {
        return keywordIds;
    }

    public void setKeywordIds(String keywordIds) {
        this.keywordIds = keywordIds;
    }

    public String getKeywordStr() {
        return keywordStr;
    }

    public void setKeywordStr(String keywordStr) {
        this.keywordStr = keywordStr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOccurtime() {
        return occurtime;
    }

    public void setOccurtime(String occurtime) {
        this.occurtime = occurtime;
    }

    public String getReporttime() {
        return reporttime;
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public int getSignificance() {
        return significance;
    }

    public void setSignificance(int significance) {
        this.significance = significance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AttachBean> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachBean> attaches) {
        this.attaches = attaches;
    }

    public List<ClueDeptBean> getSource() {
        return source;
    }

    public void setSource(List<ClueDeptBean> source) {
        this.source = source;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. The constructor below reads position by position, so
        // a field written out of step makes every later read return the wrong value.
        dest.writeString(this.address);
        dest.writeInt(this.client);
        dest.writeString(this.contact);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.creator);
        dest.writeString(this.creatorId);
        dest.writeString(this.deptId);
        dest.writeString(this.id);
        dest.writeString(this.keywordIds);
        dest.writeString(this.keywordStr);
        dest.writeString(this.lat);
        dest.writeString(this.lesseeId);
        // operated is written at this spot, not in name order, and the reading constructor reads
        // it at the same spot. Both sides must move together.
        dest.writeByte(this.operated ? (byte) 1 : (byte) 0);
        dest.writeString(this.lng);
        dest.writeString(this.occurtime);
        dest.writeString(this.reporttime);
        dest.writeInt(this.significance);
        dest.writeString(this.sourceDept);
        dest.writeString(this.sourceName);
        dest.writeInt(this.state);
        dest.writeString(this.studyId);
        dest.writeString(this.title);
        dest.writeString(this.type);
        // Each list is written as a count followed by its items, or as a null marker when the list
        // is null. Each AttachBean and ClueDeptBean writes its own fields through its
        // writeToParcel.
        dest.writeTypedList(this.attaches);
        dest.writeTypedList(this.source);
    }

    public ClueDetailBean() {
    }

    /**
     * Mirrors writeToParcel field for field. For example, operated must be read right after
     * lesseeId and before lng; otherwise lng and every later field would be read one slot off.
     */
    protected ClueDetailBean(Parcel in) {
        this.address = in.readString();
        this.client = in.readInt();
        this.contact = in.readString();
        this.content = in.readString();
        this.createtime = in.readString();
        this.creator = in.readString();
        this.creatorId = in.readString();
        this.deptId = in.readString();
        this.id = in.readString();
        this.keywordIds = in.readString();
        this.keywordStr = in.readString();
        this.lat = in.readString();
        this.lesseeId = in.readString();
        this.operated = in.readByte() != 0;
        this.lng = in.readString();
        this.occurtime = in.readString();
        this.reporttime = in.readString();
        this.significance = in.readInt();
        this.sourceDept = in.readString();
        this.sourceName = in.readString();
        this.state = in.readInt();
        this.studyId = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.attaches = in.createTypedArrayList(AttachBean.CREATOR);
        // Uses ClueDeptBean.CREATOR, whose private constructor reads four strings per item,
        // matching what ClueDeptBean.writeToParcel wrote.
        this.source = in.createTypedArrayList(ClueDeptBean.CREATOR);
    }

    /**
     * Required public static field through which Android rebuilds this bean, as readParcelable in
     * ClueDetailResponse does. newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<ClueDetailBean> CREATOR = new Parcelable.Creator<ClueDetailBean>() {
        @Override
        public ClueDetailBean createFromParcel(Parcel source) {
            return new ClueDetailBean(source);
        }

        @Override
        public ClueDetailBean[] newArray(int size) {
            return new ClueDetailBean[size];
        }
    };
}
