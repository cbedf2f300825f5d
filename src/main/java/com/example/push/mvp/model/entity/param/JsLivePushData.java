/*
 * Parcelable bundle of twelve live-push values: titles, record and stream ids, push URL,
 * resolution, style and type, reporter, watermark position and URL. writeToParcel, readFromParcel
 * and the Parcel constructor all walk the fields in one fixed order, which is what lets CREATOR
 * rebuild an equal object on the other side. readFromParcel repeats the constructor's reads so an
 * existing instance can be refilled in place. Fields are set through setters and none are checked.
 */
package com.example.push.mvp.model.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * js需要直播的数据
 */
public class JsLivePushData implements Parcelable {

    /**
     * liveTitle	直播间标题
     * recordId	记录ID
     * streamId	流ID
     * streamTitle	流标题
     * liveStyle	直播类型
     * pushStreamUrl	推流地址
     * resolution 视频的高清类型
     * liveType	直播类型
     * reporterId	记者id
     * id	记录ID
     * watermarkPosition	水印位置
     * watermarkUrl	水印图片地址
     */
    private String liveTitle;
    private String recordId;
    /**
     * streamId is the only long and travels via writeLong/readLong; changing its type means
     * changing all three parcel methods together.
     */
    private long streamId;
    private String streamTitle;
    private int liveStyle;
    private String pushStreamUrl;
    /**
     * Resolution is carried as a String, so any text is accepted and passed on unchanged.
     */
    private String resolution;
    private int liveType;
    private String reporterId;
    private String id;
    /**
     * watermarkPosition is an int code with no range check; 0 until set.
     */
    private int watermarkPosition;
    private String watermarkUrl;

    public String getId() {
        return id;
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getReporterId() {
        return reporterId;
    }

    public String getResolution() {
        return resolution;
    }

    public long getStreamId() {
        return streamId;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public int getWatermarkPosition() {
        return watermarkPosition;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    /**
     * Overwrites every field of this instance from the parcel in writeToParcel order; it must stay
     * in step with both the writer and the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        liveTitle = parcel.readString();
        recordId = parcel.readString();
        streamId = parcel.readLong();
        streamTitle = parcel.readString();
        liveStyle = parcel.readInt();
        pushStreamUrl = parcel.readString();
        resolution = parcel.readString();
        liveType = parcel.readInt();
        reporterId = parcel.readString();
        id = parcel.readString();
        watermarkPosition = parcel.readInt();
        watermarkUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order matters: after liveTitle and recordId comes the long streamId, so a reader that
        // skipped recordId would take streamId from that string's bytes and misread every field
        // after it.
        parcel.writeString(liveTitle);
        parcel.writeString(recordId);
        parcel.writeLong(streamId);
        parcel.writeString(streamTitle);
        parcel.writeInt(liveStyle);
        parcel.writeString(pushStreamUrl);
        parcel.writeString(resolution);
        parcel.writeInt(liveType);
        parcel.writeString(reporterId);
        parcel.writeString(id);
        parcel.writeInt(watermarkPosition);
        parcel.writeString(watermarkUrl);
    }

    /**
     * No-arg constructor for building an instance with setters before parcelling; strings start
     * null and numbers 0.
     */
    public JsLivePushData() {
    }

    protected JsLivePushData(Parcel parcel) {
        liveTitle = parcel.readString();
        recordId = parcel.readString();
        streamId = parcel.readLong();
        streamTitle = parcel.readString();
        liveStyle = parcel.readInt();
        pushStreamUrl = parcel.readString();
        resolution = parcel.readString();
        liveType = parcel.readInt();
        reporterId = parcel.readString();
        id = parcel.readString();
        watermarkPosition = parcel.readInt();
        watermarkUrl = parcel.readString();
    }

    /**
     * CREATOR routes through the protected Parcel constructor, not readFromParcel, so any change
     * to read order must be made in both.
     */
    public static final Creator<JsLivePushData> CREATOR = new Creator<JsLivePushData>() {
        @Override
        public JsLivePushData createFromParcel(Parcel parcel) {
            return new JsLivePushData(parcel);
        }

        @Override
        public JsLivePushData[] newArray(int i) {
            // newArray only allocates; its slots stay null.
            return new JsLivePushData[i];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setStreamTitle(String streamTitle) {
        this.streamTitle = streamTitle;
    }

    public void setWatermarkPosition(int watermarkPosition) {
        this.watermarkPosition = watermarkPosition;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }
}
