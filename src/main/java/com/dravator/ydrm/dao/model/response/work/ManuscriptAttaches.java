/*
 * Parcelable record for one manuscript attachment: identifiers, caption text, a full path, a
 * thumbnail path and a duration. writeToParcel writes the five strings and then duration, and the
 * protected constructor reads them in the same order. CREATOR rebuilds instances for Android.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a manuscript with its caption.
 */
public class ManuscriptAttaches implements Parcelable {
    private String id;
    private String name;
    private String description;
    /**
     * path and thumbnailPath are separate fields, so a missing thumbnail stays null without
     * affecting path.
     */
    private String path;
    private String thumbnailPath;
    /**
     * Stored as an int whose unit this class does not define; it reads 0 until set.
     */
    private int duration;

    public ManuscriptAttaches() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
        // duration is the only non-string field and comes last, so a field added after it needs a
        // matching read after readInt in the constructor.
        dest.writeInt(this.duration);
    }

    protected ManuscriptAttaches(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.path = in.readString();
        this.thumbnailPath = in.readString();
        this.duration = in.readInt();
    }

    public static final Creator<ManuscriptAttaches> CREATOR = new Creator<ManuscriptAttaches>() {
        @Override
        public ManuscriptAttaches createFromParcel(Parcel source) {
            return new ManuscriptAttaches(source);
        }

        @Override
        public ManuscriptAttaches[] newArray(int size) {
            return new ManuscriptAttaches[size];
        }
    };
}
