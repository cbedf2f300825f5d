/*
 * Parcelable parameters for starting a push: push URL, live style and type, reporter id, task id,
 * show type and site id. The no-arg constructor plus setters build it, writeToParcel flattens it,
 * and CREATOR rebuilds it through the protected Parcel constructor. The parcel order differs from
 * the field declaration order, and only the write and read methods define it.
 */
package com.example.push.mvp.model.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开始推流参数
 */
public class StartPushParam implements Parcelable {
    /**
     * Leaves strings null and both ints 0 until setters run.
     */
    public StartPushParam() {
    }

    /**
     * 推流地址
     */
    private String pushUrl;
    /**
     * 直播类型
     */
    private int liveStyle;
    /**
     * 记者id
     */
    private String reporterId;
    private int liveType;
    /**
     * 直播任务id
     */
    private String id;

    /**
     * 展示位置
     */
    private String showType;

    private String siteId;

    public String getId() {
        return id;
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getReporterId() {
        return reporterId;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is reporterId, id, liveType, pushUrl, showType, liveStyle, siteId; the
        // Parcel constructor must read that same sequence.
        dest.writeString(this.reporterId);
        dest.writeString(this.id);
        dest.writeInt(this.liveType);
        dest.writeString(this.pushUrl);
        dest.writeString(this.showType);
        dest.writeInt(this.liveStyle);
        dest.writeString(this.siteId);
    }

    /**
     * Mirrors writeToParcel; adding a field means placing it at the same position in both methods,
     * or every later value shifts.
     */
    protected StartPushParam(Parcel in) {
        this.reporterId = in.readString();
        this.id = in.readString();
        this.liveType = in.readInt();
        this.pushUrl = in.readString();
        this.showType = in.readString();
        this.liveStyle = in.readInt();
        this.siteId = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of null
     * slots.
     */
    public static final Creator<StartPushParam> CREATOR = new Creator<StartPushParam>() {
        @Override
        public StartPushParam createFromParcel(Parcel source) {
            return new StartPushParam(source);
        }

        @Override
        public StartPushParam[] newArray(int size) {
            return new StartPushParam[size];
        }
    };
}
