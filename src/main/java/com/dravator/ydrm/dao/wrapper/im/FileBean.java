/*
 * Holds a file with its display details (name, path, size text, time text and a selection flag)
 * and lets Android pass it between components as a Parcelable.
 */
package com.dravator.ydrm.dao.wrapper.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public  class FileBean implements Parcelable {
    public File file;
    public String fileName;
    public String filePath;
    public String fileSize;
    public String fileTime;
    public boolean isCheck;

    public FileBean(){

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order; changing one side without the other misreads every later field.
        dest.writeSerializable(this.file);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileSize);
        dest.writeString(this.fileTime);
        // The flag is stored as a single byte, 1 for true and 0 for false, and is read back as
        // nonzero meaning true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected FileBean(Parcel in) {
        this.file = (File) in.readSerializable();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readString();
        this.fileTime = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
