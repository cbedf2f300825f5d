/*
 * Describes one document category in the picker: a display name, a drawable resource id and the
 * file extensions that belong to it. Instances can travel in a Parcel; name, icon id and the
 * extension array are written and read back in that same order.
 */
package com.dravator.ydrm.core.filechoose;

import android.os.Parcel;
import android.os.Parcelable;

public class FileType implements Parcelable {
    private String name;
    private int iconRes;
    /**
     * Public and read directly by FileUtils.findFileType. Extensions are stored without a leading
     * dot.
     */
    public String[] extensions;


    public FileType(String name, String[] extensions, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.extensions = extensions;
    }

    public String[] getExtensions() {
        return extensions;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.iconRes);
        dest.writeStringArray(this.extensions);
    }

    protected FileType(Parcel in) {
        this.name = in.readString();
        this.iconRes = in.readInt();
        this.extensions = in.createStringArray();
    }

    public static final Parcelable.Creator<FileType> CREATOR = new Parcelable.Creator<FileType>() {
        @Override
        public FileType createFromParcel(Parcel source) {
            return new FileType(source);
        }

        @Override
        public FileType[] newArray(int size) {
            return new FileType[size];
        }
    };
}
