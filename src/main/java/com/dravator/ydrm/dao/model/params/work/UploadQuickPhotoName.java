/*
 * Holds one picture of a quick photo manuscript: it adds caption fields to those inherited from
 * UploadPhotoName and implements Parcelable itself. writeToParcel writes the six own strings
 * first, then the parent's fileName, describe, sort, path and compressPath through their getters.
 * The Parcel constructor reads the same eleven values in the same order and stores the parent's
 * values through setters. A field added here or in UploadPhotoName must be added to both methods
 * at the same position.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a quick photo manuscript: the file fields of UploadPhotoName plus its caption data.
 */
public class UploadQuickPhotoName extends UploadPhotoName implements Parcelable {
    private String id;
    private String name;
    private String title;
    private String author;
    private String content;
    private String description;

    public UploadQuickPhotoName() {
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeString(this.description);
        // No super.writeToParcel call is made; the inherited values are written by hand here,
        // after the six own strings.
        dest.writeString(getFileName());
        dest.writeString(getDescribe());
        dest.writeInt(getSort());
        dest.writeString(getPath());
        dest.writeString(getCompressPath());
    }

    /**
     * Calls no parent constructor explicitly, so UploadPhotoName's no-argument constructor runs
     * first and the setters below then fill its fields.
     */
    protected UploadQuickPhotoName(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.content = in.readString();
        this.description = in.readString();
        setFileName(in.readString());
        setDescribe(in.readString());
        // sort is the only int in the layout, read between describe and path just as it was
        // written.
        setSort(in.readInt());
        setPath(in.readString());
        setCompressPath(in.readString());
    }

    public static final Creator<UploadQuickPhotoName> CREATOR = new Creator<UploadQuickPhotoName>() {
        @Override
        public UploadQuickPhotoName createFromParcel(Parcel source) {
            return new UploadQuickPhotoName(source);
        }

        @Override
        public UploadQuickPhotoName[] newArray(int size) {
            return new UploadQuickPhotoName[size];
        }
    };
}
