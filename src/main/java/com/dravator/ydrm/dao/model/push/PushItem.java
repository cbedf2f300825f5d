/*
 * Serializable model of one push message. It holds text fields, an int push type, and optional
 * nested objects for a linked item and for live data.
 */
package com.dravator.ydrm.dao.model.push;

import java.io.Serializable;

public class PushItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes to the fields. Changing this value makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -8501631236026098927L;
    /**
     * 源内容ID
     */
    private String alert;
    /**
     * 内容标题
     */
    private String title;
    /**
     * 推送类型
     */
    private int pushType;
    /**
     * 简讯的链接实体
     */
    private PushChildItem connectionPushBO;
    /**
     * 直播对象
     */
    private PushLiveData liveData;

    public String getAlert() {
        return alert;
    }

    /**
     * Returns null unless a linked item was set.
     */
    public PushChildItem getConnectionPushBO() {
        return connectionPushBO;
    }

    public PushLiveData getLiveData() {
        return liveData;
    }

    public int getPushType() {
        return pushType;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setConnectionPushBO(PushChildItem connectionPushBO) {
        this.connectionPushBO = connectionPushBO;
    }

    public void setLiveData(PushLiveData liveData) {
        this.liveData = liveData;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * connectionPushBO is printed through its own toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "PushItem{" +
                "alert='" + alert + '\'' +
                ", title='" + title + '\'' +
                ", pushType=" + pushType +
                ", connectionPushBO=" + connectionPushBO +
                '}';
    }
}
