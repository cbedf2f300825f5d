/*
 * Holds one item with an id, title, state, type, department name, creator, submit time string and
 * a list of audit flow strings, on top of the BaseResponse data. It is written to and read from a
 * Parcel in declaration order. CheckManusResponse rebuilds lists of it through CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class CheckManusBean extends BaseResponse {

    private String id;
    private String title;
    /**
     * Public, unlike the other fields, so code can change it without calling setState; the Parcel
     * carries whatever value it holds when it is written.
     */
    public int state;
    private int type;
    private String deptName;
    private String creator;
    private String submittime;
    /**
     * Plain strings. writeStringList and createStringArrayList keep the order, and a null list
     * comes back as null rather than empty.
     */
    private List<String> auditflowList;

    public CheckManusBean() {
    }

    public List<String> getAuditflowList() {
        return auditflowList;
    }

    public String getCreator() {
        return creator;
    }

    /**
     * The getDeptname and setDeptname pair spells the name in lower case but reads and writes
     * deptName.
     */
    public String getDeptname() {
        return deptName;
    }

    public String getId() {
        return id;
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

    public void setAuditflowList(List<String> auditflowList) {
        this.auditflowList = auditflowList;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeptname(String deptname) {
        this.deptName = deptname;
    }

    public void setId(String id) {
        this.id = id;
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
        dest.writeStringList(this.auditflowList);
    }

    /**
     * Reads strictly in write order: two strings, two ints, three strings, then the list.
     */
    protected CheckManusBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.deptName = in.readString();
        this.creator = in.readString();
        this.submittime = in.readString();
        this.auditflowList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckManusBean> CREATOR = new Creator<CheckManusBean>() {
        @Override
        public CheckManusBean createFromParcel(Parcel source) {
            return new CheckManusBean(source);
        }

        @Override
        public CheckManusBean[] newArray(int size) {
            return new CheckManusBean[size];
        }
    };
}
