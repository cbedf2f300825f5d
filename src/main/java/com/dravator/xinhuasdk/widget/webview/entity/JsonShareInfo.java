package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * Mutable holder for share data: an int docType plus description, image URL, link and title
 * strings. Setters store values as given, and the getters return them unchanged.
 */
public class JsonShareInfo {
    /**
     * Primitive int, so an unset docType reads as 0. toString prints it unquoted, while every
     * string field is quoted.
     */
    private int docType;
    private String desc;
    private String imgUrl;
    private String link;
    private String title;

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public int getDocType() {
        return docType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String
    toString() {
        return "JsonShareInfo{" +
                "docType=" + docType +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", link='" + link + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }

    public String getDesc() {
        return desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
