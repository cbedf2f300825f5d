/*
 * Serializable holder for one recorded material entry: cover and storage URLs, title, duration and
 * size, all set and read through plain accessors.
 */
package com.example.push.mvp.model.entity;

import java.io.Serializable;

public class LiveRecordListData implements Serializable {

    private String coverUrl;
    /**
     * Duration is kept as text, so nothing here parses or validates its format.
     */
    private String duration;
    /**
     * Size is a long and stays 0 when never set.
     */
    private long materialSize;
    private String ossUrl;
    private String title;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getMaterialSize() {
        return materialSize;
    }

    public void setMaterialSize(long materialSize) {
        this.materialSize = materialSize;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
