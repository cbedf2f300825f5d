/*
 * Holds the full detail of one manuscript: identity, title, description, plain and HTML content,
 * cover, creator, department, time, state, mode and type codes. It also holds a list of
 * ManuscriptAttaches and an audit flow list of strings. Parceling writes the BaseResponse part
 * first, then thirteen scalar fields, then the attachment list and the audit list. Field
 * declarations are scattered among the accessors, so the write and read methods are the reference
 * for the marshalled order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ManuscriptDetail extends BaseResponse {
    private String id;
    private String title;
    private String description;
    private int type;
    private String creator;
    private String txt;
    private String cover;
    private String content;
    private String contentHtml;
    private String createtime;
    private int state;
    private int maunMode;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Declared below its accessors; in the parcel it comes sixth among this class's values, right
     * after creator.
     */
    private String deptName; // 所属部门

    /**
     * Marshalled with writeTypedList, so each element uses its own writeToParcel, and read back
     * through ManuscriptAttaches.CREATOR.
     */
    private List<ManuscriptAttaches> manuscriptAttachesList;

    public List<String> getAuditflowList() {
        return auditflowList;
    }

    public void setAuditflowList(List<String> auditflowList) {
        this.auditflowList = auditflowList;
    }

    /**
     * Written last with writeStringList, so it must also stay the last value read in the
     * constructor.
     */
    private List<String> auditflowList;

    public String getContentHtml() {
        return contentHtml;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public List<ManuscriptAttaches> getManuscriptAttachesList() {
        return manuscriptAttachesList;
    }

    public void setManuscriptAttachesList(List<ManuscriptAttaches> manuscriptAttachesList) {
        this.manuscriptAttachesList = manuscriptAttachesList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMaunMode() {
        return maunMode;
    }

    public void setMaunMode(int maunMode) {
        this.maunMode = maunMode;
    }

    public ManuscriptDetail() {
    }

    /**
     * Order: base part, content, contentHtml, cover, createtime, creator, deptName, description,
     * id, maunMode, state, title, txt, type, then the attachment list and the audit list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentHtml);
        dest.writeString(this.cover);
        dest.writeString(this.createtime);
        dest.writeString(this.creator);
        dest.writeString(this.deptName);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.maunMode);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.txt);
        dest.writeInt(this.type);
        dest.writeTypedList(this.manuscriptAttachesList);
        dest.writeStringList(this.auditflowList);
    }

    /**
     * super(in) runs first so the base class consumes its own part. The rest is read by position,
     * and lists written as null come back as null.
     */
    protected ManuscriptDetail(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentHtml = in.readString();
        this.cover = in.readString();
        this.createtime = in.readString();
        this.creator = in.readString();
        this.deptName = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.maunMode = in.readInt();
        this.state = in.readInt();
        this.title = in.readString();
        this.txt = in.readString();
        this.type = in.readInt();
        this.manuscriptAttachesList = in.createTypedArrayList(ManuscriptAttaches.CREATOR);
        this.auditflowList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild ManuscriptDetail and arrays of it.
     */
    public static final Creator<ManuscriptDetail> CREATOR = new Creator<ManuscriptDetail>() {
        @Override
        public ManuscriptDetail createFromParcel(Parcel source) {
            return new ManuscriptDetail(source);
        }

        @Override
        public ManuscriptDetail[] newArray(int size) {
            return new ManuscriptDetail[size];
        }
    };
}
