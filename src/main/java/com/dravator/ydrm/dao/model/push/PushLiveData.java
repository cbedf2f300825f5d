/*
 * Serializable model of the live broadcast part of a push. It holds ids, a title, two int codes
 * for style and message kind, and strings for the report kind, begin time, a JSON path and a
 * reporter id, each with a getter and a setter.
 */
package com.dravator.ydrm.dao.model.push;

import java.io.Serializable;

public class PushLiveData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across compatible field changes.
     */
    private static final long serialVersionUID = 413140038328262243L;
    /**
     * 直播ID
     */
    private String liveId;
    /**
     * 直播标题
     */
    private String live;
    /**
     * 1-普通直播，2-征集直播
     */
    private int liveStyle;
    /**
     * 1-开始直播，2-直播结束，3-编辑结束，4-记者回复
     */
    private int msgType;
    /**
     * 1-在线直播，2-投稿 （管编使用）
     */
    private String report;
    /**
     * 直播开始时间 （管编使用）
     */
    private String beginTime;
    /**
     * 直播稿件的JSON地址
     */
    private String detailJsonPath;
    /**
     * 记者ID （管编使用）
     */
    private String reporterId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    /**
     * Int fields default to 0 when never set, which lies outside the documented codes.
     */
    public int getLiveStyle() {
        return liveStyle;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * report holds its codes as a String, so compare it with "1" or "2", not with ints.
     */
    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }
}
