/*
 * Holds one team material and carries it across components as a Parcel. writeToParcel writes the
 * parent BaseResponse state first, then id, name, title, path, cover, type, userName and
 * createtime, and the Parcel constructor reads them back in exactly that order.
 * ImSourceListResponse parcels its list through this class's writeToParcel and CREATOR, so
 * changing the layout here changes the list's layout too.
 */
package com.dravator.ydrm.dao.model.response.im;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * One material shared in a team. type: 1 and 4 video, 2 picture, 3 audio, 5 other file.
 */
public class ImSourceInfo extends BaseResponse {
    private String id;
    private String name;
    private String title;
    private String path;
    private String cover;
    /**
     * Only an int code is stored; nothing here maps it to video, picture, audio or file, and
     * values outside 1 to 5 pass through unchanged.
     */
    private int type;
    private String userName;
    /**
     * Kept as raw text; nothing here parses it as a date.
     */
    private String createtime;

    public ImSourceInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.cover);
        dest.writeInt(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.createtime);
    }

    /**
     * Reads the parent's state through super(in) before the class's own fields, matching
     * writeToParcel.
     */
    protected ImSourceInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
        this.type = in.readInt();
        this.userName = in.readString();
        this.createtime = in.readString();
    }

    public static final Creator<ImSourceInfo> CREATOR = new Creator<ImSourceInfo>() {
        @Override
        public ImSourceInfo createFromParcel(Parcel source) {
            return new ImSourceInfo(source);
        }

        @Override
        public ImSourceInfo[] newArray(int size) {
            return new ImSourceInfo[size];
        }
    };
}
