/*
 * Carries one picked media file between screens as a Parcelable, and can be copied with clone. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them: two strings,
 * then two longs, then two ints.
 */
package com.aliyun.svideo.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file picked for editing. Times in ms: the part used starts at startTime and lasts
 * duration; totalTime is the file's length; scroll is the editor's strip offset. A MediaInfo with
 * no mimeType is the "add" slot of the clip list.
 */
public class MediaInfo implements Parcelable, Cloneable {
    public String filePath, mimeType;
    public long startTime, scroll;
    public int duration, totalTime;

    public MediaInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. If two fields of the same type were
     * swapped, their values would be silently exchanged instead of causing an error.
     */
    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        mimeType = in.readString();
        startTime = in.readLong();
        scroll = in.readLong();
        duration = in.readInt();
        totalTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(mimeType);
        dest.writeLong(startTime);
        dest.writeLong(scroll);
        dest.writeInt(duration);
        dest.writeInt(totalTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
