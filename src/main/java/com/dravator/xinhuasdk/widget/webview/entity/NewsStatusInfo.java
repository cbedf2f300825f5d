/*
 * Carries one newsId set through its setter; with no getter, only reflection, such as a JSON
 * serializer, can read the private field.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * Read state of a news item, sent to the page as JSON {"newsId": ...}.
 */
public class NewsStatusInfo {
    private String newsId;

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
