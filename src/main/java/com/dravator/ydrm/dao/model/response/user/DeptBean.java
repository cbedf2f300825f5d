/*
 * Holds five string attributes of a department and makes them Parcelable, so the object can be
 * nested inside the login responses. Those responses write it with writeParcelable and read it
 * back through CREATOR. Every field is a String, written and read in the order code, id, lesseeId,
 * longcode, name.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class DeptBean implements Parcelable {

    private String code;
    private String id;
    private String lesseeId;
    private String longcode;
    private String name;

    public DeptBean() {
    }

    public String getCode() {
        return code;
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

    public void setCode(String code) {
        this.code = code;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.lesseeId);
        dest.writeString(this.longcode);
        dest.writeString(this.name);
    }

    /**
     * All five reads are readString, so a reordering would not fail; it would silently swap
     * values, for example moving id into code.
     */
    protected DeptBean(Parcel in) {
        this.code = in.readString();
        this.id = in.readString();
        this.lesseeId = in.readString();
        this.longcode = in.readString();
        this.name = in.readString();
    }

    /**
     * readParcelable in the enclosing responses looks this field up by name, so it must stay
     * public, static and called CREATOR.
     */
    public static final Creator<DeptBean> CREATOR = new Creator<DeptBean>() {
        @Override
        public DeptBean createFromParcel(Parcel source) {
            return new DeptBean(source);
        }

        @Override
        public DeptBean[] newArray(int size) {
            return new DeptBean[size];
        }
    };
}
