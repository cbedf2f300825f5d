/*
 * Parcelable record for one music item: text fields, duration, file size, thumbnail and url.
 * writeToParcel writes id, title and creator, then duration as an int and fileSize as a long, then
 * thumbnail and url. The protected constructor reads the same types in the same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piece of music from the media library.
 */
public class MusicItemBean implements Parcelable {
    private String id;
    private String title;
    private String creator;
    /**
     * Stored as an int with no unit fixed here; it is 0 until set.
     */
    private int duration;
    /**
     * A long rather than an int, so values above Integer.MAX_VALUE (2147483647) fit without
     * overflow.
     */
    private long fileSize;
    private String thumbnail;
    private String url;

    public MusicItemBean() {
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.creator);
        dest.writeInt(this.duration);
        // fileSize must be read with readLong: a long takes eight bytes in the parcel, so reading
        // it as an int would shift thumbnail and url.
        dest.writeLong(this.fileSize);
        dest.writeString(this.thumbnail);
        dest.writeString(this.url);
    }

    protected MusicItemBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.creator = in.readString();
        this.duration = in.readInt();
        this.fileSize = in.readLong();
        this.thumbnail = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this field by its exact name to rebuild items from a parcel, once per element
     * when a list of them is parcelled.
     */
    public static final Creator<MusicItemBean> CREATOR = new Creator<MusicItemBean>() {
        @Override
        public MusicItemBean createFromParcel(Parcel source) {
            return new MusicItemBean(source);
        }

        @Override
        public MusicItemBean[] newArray(int size) {
            return new MusicItemBean[size];
        }
    };
}
