/*
 * Describes one department entry as four strings, creation time, name, lessee id and id, and lets
 * it pass through an Android Parcel. It implements Parcelable directly rather than extending
 * BaseResponse, so its Parcel data is just these four strings. ClueDetailBean and
 * ClueDetailResponse use its CREATOR to rebuild lists of it.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class ClueDeptBean implements Parcelable {

    private String createtime;
    private String name;
    private String lesseeId;
    private String id;


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.name);
        dest.writeString(this.lesseeId);
        dest.writeString(this.id);
    }

    public ClueDeptBean() {
    }

    /**
     * Private because only CREATOR builds instances from a Parcel. The four reads follow the write
     * order createtime, name, lesseeId, id, and a null string written there reads back as null.
     */
    private ClueDeptBean(Parcel in) {
        this.createtime = in.readString();
        this.name = in.readString();
        this.lesseeId = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ClueDeptBean> CREATOR = new Parcelable.Creator<ClueDeptBean>() {
        @Override
        public ClueDeptBean createFromParcel(Parcel source) {
            return new ClueDeptBean(source);
        }

        @Override
        public ClueDeptBean[] newArray(int size) {
            return new ClueDeptBean[size];
        }
    };
}
