/*
 * Holds a video address and its poster image, both sent by a web page's script.
 */
package com.dravator.ydrm.dao.model.work;

/**
 * A video of a web page sent by its script.
 */
public class WebVideoDetailBean {
    private String url;
    private String poster;

    public WebVideoDetailBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
