/*
 * Parcelable record for one attachment: a type code plus name, title and three paths. The int
 * constructor builds a bare entry that has only a type, such as the -1 add-button placeholder.
 * writeToParcel writes id, type and then the five strings, and the protected constructor reads
 * that same sequence.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attachment of a clue, task or interview. type: 1 and 4 video, 2 picture, 3 audio; the
 * add-button entry of an editable list has type -1.
 */
public class AttachBean implements Parcelable {
    private String id;
    private int type;
    private String name;
    private String title;
    private String path;
    private String cover;
    private String thumbnail;

    public AttachBean() {
    }

    /**
     * Only type is set; id, name, title, path, cover and thumbnail stay null, so code showing such
     * an entry cannot rely on any of them.
     */
    public AttachBean(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // type sits between id and name, so the read side must call readInt exactly at that point.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.cover);
        dest.writeString(this.thumbnail);
    }

    protected AttachBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.title = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
        this.thumbnail = in.readString();
    }

    /**
     * Lets a list of attachments be put in an Intent or Bundle and rebuilt element by element.
     */
    public static final Creator<AttachBean> CREATOR = new Creator<AttachBean>() {
        @Override
        public AttachBean createFromParcel(Parcel source) {
            return new AttachBean(source);
        }

        @Override
        public AttachBean[] newArray(int size) {
            return new AttachBean[size];
        }
    };
}
