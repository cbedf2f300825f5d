/*
 * Plain holder of a manuscript's id and title, with a no-argument constructor, getters and
 * setters; it is not Parcelable.
 */
package com.dravator.ydrm.dao.model.response.im;

/**
 * Body of a manuscript message, stored as JSON under "json" in the attachment.
 */
public class ImMessageManusBean {
    private String id;
    private String title;

    public ImMessageManusBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
