/*
 * Carries seven stream address strings for one live session and marshals them to and from a
 * Parcel. Each value is written with writeString and read with readString in one fixed sequence,
 * so null entries survive the round trip as null.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveUrlBean  implements Parcelable{

    private String pushUrl;
    private String hlsUrl;
    private String hdlUrl;
    private String rtmpUrl;
    private String recordUrl;
    private String playUrl;
    private String iframeUrl;

    /**
     * Empty constructor for building the bean through its setters.
     */
    public LiveUrlBean() {
    }

    public String getHdlUrl() {
        return hdlUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getIframeUrl() {
        return iframeUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setHdlUrl(String hdlUrl) {
        this.hdlUrl = hdlUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is pushUrl, hlsUrl, hdlUrl, rtmpUrl, recordUrl, playUrl, iframeUrl, and the Parcel
     * constructor reads them in the same order. Swapping two lines would swap those addresses on
     * the receiving side without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pushUrl);
        dest.writeString(this.hlsUrl);
        dest.writeString(this.hdlUrl);
        dest.writeString(this.rtmpUrl);
        dest.writeString(this.recordUrl);
        dest.writeString(this.playUrl);
        dest.writeString(this.iframeUrl);
    }

    /**
     * Restores all seven strings by position and has no way to detect a mismatch with the write
     * order.
     */
    protected LiveUrlBean(Parcel in) {
        this.pushUrl = in.readString();
        this.hlsUrl = in.readString();
        this.hdlUrl = in.readString();
        this.rtmpUrl = in.readString();
        this.recordUrl = in.readString();
        this.playUrl = in.readString();
        this.iframeUrl = in.readString();
    }

    /**
     * Creator that Android uses to rebuild LiveUrlBean instances and typed arrays of them.
     */
    public static final Parcelable.Creator<LiveUrlBean> CREATOR = new Parcelable.Creator<LiveUrlBean>() {
        @Override
        public LiveUrlBean createFromParcel(Parcel source) {
            return new LiveUrlBean(source);
        }

        @Override
        public LiveUrlBean[] newArray(int size) {
            return new LiveUrlBean[size];
        }
    };
}
