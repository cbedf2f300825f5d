/*
 * Holds one record of string and int fields and passes it through an Android Parcel by field
 * order. The base fields are written first and then the ten own fields in declaration order, and
 * the protected Parcel constructor reads them back in exactly that order. The class stores the
 * values and does not parse or validate them.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class WorkDeptBean extends BaseResponse {

    private String code;
    private String createtime;
    private int deptType;
    private String id;
    private String lesseeId;
    private String longcode;
    private String name;
    private String pid;
    private int sorts;
    /**
     * createtime is a plain String and is never parsed. deptType, sorts and type are copied as raw
     * ints.
     */
    private int type;

    public WorkDeptBean() {

    }

    public String getCode() {
        return code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDeptType() {
        return deptType;
    }

    public String getId() {
        return id;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getLongcode() {
        return longcode;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public int getSorts() {
        return sorts;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setLongcode(String longcode) {
        this.longcode = longcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Android looks up this field by name when it rebuilds instances. newArray gives an array of
     * nulls for the Parcel to fill.
     */
    public static final Creator<WorkDeptBean> CREATOR = new Creator<WorkDeptBean>() {
        @Override
        public WorkDeptBean createFromParcel(Parcel in) {
            return new WorkDeptBean(in);
        }

        @Override
        public WorkDeptBean[] newArray(int size) {
            return new WorkDeptBean[size];
        }
    };

    /**
     * writeString also carries null, so a field that was never set is still null after the round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.createtime);
        // Strings and ints alternate here: two strings, one int, five strings, then two ints. The
        // constructor must follow this exact pattern, or a string would be read where an int was
        // written and every field after it would be out of step.
        dest.writeInt(this.deptType);
        dest.writeString(this.id);
        dest.writeString(this.lesseeId);
        dest.writeString(this.longcode);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeInt(this.sorts);
        dest.writeInt(this.type);
    }

    /**
     * super(in) comes first because super.writeToParcel wrote the base fields ahead of this
     * class's fields.
     */
    protected WorkDeptBean(Parcel in) {
        super(in);
        this.code = in.readString();
        this.createtime = in.readString();
        this.deptType = in.readInt();
        this.id = in.readString();
        this.lesseeId = in.readString();
        this.longcode = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.sorts = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
