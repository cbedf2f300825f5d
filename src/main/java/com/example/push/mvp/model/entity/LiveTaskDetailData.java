/*
 * Parcelable detail of one live task: stream name, title, push URL, last push time, stream type
 * and a list of recorded materials. Parcelling writes the list first and the scalar fields after
 * it, and the Parcel constructor reads them back in that exact order through CREATOR.
 * isMultiStream derives a flag from the stored stream type.
 */
package com.example.push.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情数据
 */
public class LiveTaskDetailData implements Parcelable {

    private String streamName;
    private String title;
    private String pushStreamUrl;
    private String latestPushStreamTime;
    private int streamType;

    private List<LiveRecordListData> materialSimpleList;

    /**
     * Only streamType 2 yields true; the default 0 and any other value, such as 1, yield false.
     */
    public boolean isMultiStream() {
        return streamType == 2;
    }


    public String getLatestPushStreamTime() {
        return latestPushStreamTime;
    }

    public void setLatestPushStreamTime(String latestPushStreamTime) {
        this.latestPushStreamTime = latestPushStreamTime;
    }

    public List<LiveRecordListData> getMaterialSimpleList() {
        return materialSimpleList;
    }

    public void setMaterialSimpleList(List<LiveRecordListData> materialSimpleList) {
        this.materialSimpleList = materialSimpleList;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; swapping two writeString
        // calls would silently swap, for example, title and push URL on the reading side.
        dest.writeList(this.materialSimpleList);
        dest.writeString(this.streamName);
        dest.writeString(this.title);
        dest.writeString(this.pushStreamUrl);
        dest.writeString(this.latestPushStreamTime);
        dest.writeInt(this.streamType);
    }

    /**
     * Leaves the list and strings null and streamType 0 until setters run.
     */
    public LiveTaskDetailData() {
    }

    protected LiveTaskDetailData(Parcel in) {
        // A new list is created before readList fills it, so the field is non-null after
        // unparcelling; LiveRecordListData's class loader is passed so the elements can be
        // rebuilt.
        this.materialSimpleList=new ArrayList<>();
        in.readList(this.materialSimpleList, LiveRecordListData.class.getClassLoader());
        this.streamName = in.readString();
        this.title = in.readString();
        this.pushStreamUrl = in.readString();
        this.latestPushStreamTime = in.readString();
        this.streamType = in.readInt();
    }

    public static final Creator<LiveTaskDetailData> CREATOR = new Creator<LiveTaskDetailData>() {
        @Override
        public LiveTaskDetailData createFromParcel(Parcel source) {
            return new LiveTaskDetailData(source);
        }

        @Override
        public LiveTaskDetailData[] newArray(int size) {
            return new LiveTaskDetailData[size];
        }
    };
}
