/*
 * Plain holder with a no-argument constructor, getters and setters; it is reached through
 * ImMessageMaterialBean.extend.
 */
package com.dravator.ydrm.dao.model.response.im;

/**
 * File details of a material message: name, download path, cover and size as shown.
 */
public class ImMaterialExtentBean {
    private String name;
    private String path;
    private String cover;
    /**
     * Kept as text, so nothing here parses or compares it as a number.
     */
    private String size;

    public ImMaterialExtentBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
