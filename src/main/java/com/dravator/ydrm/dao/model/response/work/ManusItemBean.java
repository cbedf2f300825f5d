/*
 * Describes one manuscript entry in a list: identifiers, title, state and type codes, people and
 * time strings, an audit flow list and a selection flag. Parceling is chained to BaseResponse.
 * writeToParcel first lets the base class write its part and then appends this class's fields. The
 * Parcel constructor calls super(in) before reading those fields back in the same order. Because
 * the checked flag travels with the other fields, a selection survives being passed through a
 * Parcel.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ManusItemBean extends BaseResponse {
    private String   id;
    private String   title;
    /**
     * This field is public, unlike the others, so it can be read or changed directly as well as
     * through getState and setState.
     */
    public int      state;
    private int      type;
    private String   deptName;
    private String   creator;
    private String   submittime;
    private String   createtime;
    private String   finalOne;
    private List<String> auditflowList;
    private String   manuscriptId;
    private String   sender;
    private String   opinion;
    private String   publishtime;
    /**
     * Marshalled as a single byte, 1 for true and 0 for false.
     */
    private boolean checked;

    public List<String> getAuditflowList() {
        return auditflowList;
    }


    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Second accessor for the same deptName field as getDeptName; both spellings return one value.
     */
    public String getDeptname() {
        return deptName;
    }

    public String getFinalOne() {
        return finalOne;
    }

    public String getId() {
        return id;
    }

    public String getManuscriptId() {
        return manuscriptId;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getSender() {
        return sender;
    }

    public int getState() {
        return state;
    }

    public String getSubmittime() {
        return submittime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAuditflowList(List<String> auditflowList) {
        this.auditflowList = auditflowList;
    }



    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Second setter for the same field as setDeptName, so whichever of the two runs last decides
     * the value.
     */
    public void setDeptname(String deptName) {
        this.deptName = deptName;
    }

    public void setFinalOne(String finalOne) {
        this.finalOne = finalOne;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManuscriptId(String manuscriptId) {
        this.manuscriptId = manuscriptId;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }



    public ManusItemBean() {
    }

    /**
     * Declared after the constructor, but written last in writeToParcel and read last in the
     * Parcel constructor. Any field added after it must take that same tail position in both
     * methods.
     */
    private String editor;
    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }
    /**
     * Writes the base class part first, then sixteen values of this class in a fixed order ending
     * with checked and editor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeString(this.deptName);
        dest.writeString(this.creator);
        dest.writeString(this.submittime);
        dest.writeString(this.createtime);
        dest.writeString(this.finalOne);
        // writeStringList marks a null list distinctly, and createStringArrayList in the
        // constructor returns null for it.
        dest.writeStringList(this.auditflowList);
        dest.writeString(this.manuscriptId);
        dest.writeString(this.sender);
        dest.writeString(this.opinion);
        dest.writeString(this.publishtime);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.editor);
    }

    /**
     * super(in) must run first so the base class consumes exactly what its writeToParcel wrote
     * before this class's fields are read.
     */
    protected ManusItemBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.deptName = in.readString();
        this.creator = in.readString();
        this.submittime = in.readString();
        this.createtime = in.readString();
        this.finalOne = in.readString();
        this.auditflowList = in.createStringArrayList();
        this.manuscriptId = in.readString();
        this.sender = in.readString();
        this.opinion = in.readString();
        this.publishtime = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.checked = in.readByte() != 0;
        this.editor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ManusItemBean> CREATOR = new Creator<ManusItemBean>() {
        @Override
        public ManusItemBean createFromParcel(Parcel source) {
            return new ManusItemBean(source);
        }

        @Override
        public ManusItemBean[] newArray(int size) {
            return new ManusItemBean[size];
        }
    };
}
