/*
 * Plain holder for one push record: creation time, flow state, ids, live style and type, push URL,
 * user and display type, exposed through getters and setters. Unlike the parcelable types here it
 * implements neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle
 * directly.
 */
package com.example.push.mvp.model.entity;

public class PushRecordListData {

    /**
     * Creation time is kept as text; nothing here parses it.
     */
    private String createtime;
    /**
     * flowState, liveStyle and liveType are raw ints with no checks, each 0 until set.
     */
    private int flowState;
    private String id;
    private int liveStyle;
    private int liveType;
    private String objId;
    private String pushUrl;
    private String userId;
    private String userName;
    /**
     * showType is a String here, matching StartPushParam's showType field.
     */
    private String showType;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getFlowState() {
        return flowState;
    }

    public void setFlowState(int flowState) {
        this.flowState = flowState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
