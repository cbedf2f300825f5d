/*
 * Carries one dispense record (ids, names, creator, times, a channel type, column name and paper
 * date) as a BaseResponse that Android can parcel. writeToParcel writes the BaseResponse part
 * first, then nine fields in a fixed order. The Parcel constructor used by CREATOR and
 * readFromParcel both read those fields back in that same order. Adding, removing or moving a
 * field means changing all three places together, or every later value is read from the wrong
 * position.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class DispenseRecordBean extends BaseResponse {

    private String sourceId;
    private String publishTime;
    private String time;
    private String creator;
    private String name;
    /**
     * This is the only int in the parcelled sequence; every other field is a String. It reads as 0
     * when it was never set.
     */
    private int channelType;
    private String id;
    private String columnName;
    private String paperDate;

    /**
     * Leaves every String null and channelType at 0 until the setters fill them.
     */
    public DispenseRecordBean() {
    }

    public int getChannelType() {
        return channelType;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCreator() {
        return creator;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTime() {
        return time;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Reads the BaseResponse prefix first, then the same nine fields in the same order as
        // writeToParcel.
        super.readFromParcel(in);
        sourceId = in.readString();
        publishTime = in.readString();
        time = in.readString();
        creator = in.readString();
        name = in.readString();
        channelType = in.readInt();
        id = in.readString();
        columnName = in.readString();
        paperDate = in.readString();
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that super(in) and super.readFromParcel consume exactly
        // those bytes before the nine fields below are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceId);
        dest.writeString(this.publishTime);
        dest.writeString(this.time);
        dest.writeString(this.creator);
        dest.writeString(this.name);
        dest.writeInt(this.channelType);
        dest.writeString(this.id);
        dest.writeString(this.columnName);
        dest.writeString(this.paperDate);
    }

    /**
     * Builds a new instance from the parcel, while readFromParcel fills an existing one. Both must
     * read the same sequence that writeToParcel produced.
     */
    protected DispenseRecordBean(Parcel in) {
        super(in);
        this.sourceId = in.readString();
        this.publishTime = in.readString();
        this.time = in.readString();
        this.creator = in.readString();
        this.name = in.readString();
        this.channelType = in.readInt();
        this.id = in.readString();
        this.columnName = in.readString();
        this.paperDate = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. DispenseRecordResponse also
     * passes it to createTypedArrayList to rebuild each element of its list.
     */
    public static final Parcelable.Creator<DispenseRecordBean> CREATOR = new Parcelable.Creator<DispenseRecordBean>() {
        @Override
        public DispenseRecordBean createFromParcel(Parcel source) {
            return new DispenseRecordBean(source);
        }

        @Override
        public DispenseRecordBean[] newArray(int size) {
            return new DispenseRecordBean[size];
        }
    };
}
