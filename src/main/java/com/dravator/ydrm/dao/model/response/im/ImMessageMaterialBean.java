/*
 * Plain holder of a material message's text and its nested file details. extend stays null until
 * it is set, so readers must check it.
 */
package com.dravator.ydrm.dao.model.response.im;

/**
 * Body of a material message, stored as JSON under "json" in the attachment.
 */
public class ImMessageMaterialBean {
    private String content;
    private ImMaterialExtentBean extend;

    public ImMessageMaterialBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ImMaterialExtentBean getExtend() {
        return extend;
    }

    public void setExtend(ImMaterialExtentBean extend) {
        this.extend = extend;
    }
}
