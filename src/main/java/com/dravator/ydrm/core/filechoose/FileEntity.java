/*
 * Holds one picker entry: a path, the File behind it, its FileType and a selected flag, plus
 * descriptive fields. Two entries are equal when their paths are equal, which lets a freshly
 * listed entry be found in FileChooseManager's selected list. Parceling writes only type, name,
 * path, label, thumb and tag, in that order, and reads them back in the same order. After
 * unparceling, file and fileType are null and selected is false.
 */
package com.dravator.ydrm.core.filechoose;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileEntity implements Parcelable {
    private int type;
    private String label;
    private String name;
    private String path;
    private String thumb;
    private String tag;
    private File file;
    private FileType fileType;
    private boolean selected;

    public void setType(int type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FileEntity(int type, String name, String path) {
        this.type = type;
        this.name = name;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileEntity)) return false;
        FileEntity fileEntity = (FileEntity) obj;
        // Only the path counts, so two entries for the same path with different selection flags or
        // File objects are equal.
        return this.path.equals(fileEntity.path);
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isSelected() {
        return selected;
    }

    public static final Parcelable.Creator<FileEntity> CREATOR = new Parcelable.Creator<FileEntity>() {
        public FileEntity createFromParcel(Parcel source) {
            return new FileEntity(source);
        }

        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.label);
        dest.writeString(this.thumb);
        dest.writeString(this.tag);
    }

    public String getTag() {
        return tag;
    }

    public File getFile() {
        return file;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    /**
     * Used by FileUtils.listFileEntries, where the path is the file's absolute path.
     */
    public FileEntity(String path, File file, boolean selected) {
        this.path = path;
        this.file = file;
        this.selected = selected;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected FileEntity(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.path = in.readString();
        this.label = in.readString();
        this.thumb = in.readString();
        this.tag = in.readString();
    }
}
