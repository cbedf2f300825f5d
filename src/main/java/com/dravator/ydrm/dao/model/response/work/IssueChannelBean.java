/*
 * Describes one channel entry (code, cover, id, name, two lessee ids and an int type) and copies
 * it through a Parcel. Although the class extends BaseResponse, its writeToParcel and Parcel
 * constructor handle only the seven fields declared here. They go in the order code, cover, id,
 * lesseeId, name, oldLesseeId, type, and nothing from the base class is written or read.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class IssueChannelBean extends BaseResponse {

    private String code;
    private String cover;
    private String id;
    private String lesseeId;
    private String name;
    private String oldLesseeId;
    /**
     * type is stored as given; no value is rejected.
     */
    private int type;

    /**
     * With no super(in) call, the base part is built by BaseResponse's no-argument constructor;
     * the reads then follow writeToParcel's order field by field.
     */
    protected IssueChannelBean(Parcel in) {
        code = in.readString();
        cover = in.readString();
        id = in.readString();
        lesseeId = in.readString();
        name = in.readString();
        oldLesseeId = in.readString();
        type = in.readInt();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOldLesseeId() {
        return oldLesseeId;
    }

    public void setOldLesseeId(String oldLesseeId) {
        this.oldLesseeId = oldLesseeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings followed by one int; the constructor above reads them in this exact order.
        dest.writeString(code);
        dest.writeString(cover);
        dest.writeString(id);
        dest.writeString(lesseeId);
        dest.writeString(name);
        dest.writeString(oldLesseeId);
        dest.writeInt(type);
    }

    /**
     * IssueChannelResponse uses this CREATOR to rebuild each element of its list.
     */
    public static final Parcelable.Creator<IssueChannelBean> CREATOR = new Parcelable.Creator<IssueChannelBean>() {
        @Override
        public IssueChannelBean createFromParcel(Parcel in) {
            return new IssueChannelBean(in);
        }

        @Override
        public IssueChannelBean[] newArray(int size) {
            return new IssueChannelBean[size];
        }
    };
}
