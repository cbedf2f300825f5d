/*
 * Holds the id and int live type for ending a push; the constructor sets both and setters may
 * replace them later.
 */
package com.example.push.mvp.model.entity.param;

/**
 * 停止推流参数
 */
public class EndPushParam {
    public EndPushParam(String id, int liveType) {
        this.id = id;
        this.liveType = liveType;
    }

    private String id;
    private int liveType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}
