/*
 * Plain holder for one page of read data: page number, name and image, width and height as
 * strings, an id, and the list of AreaItemData items on that page. It is not Parcelable, and
 * getNewsList returns the stored list itself rather than a copy.
 */
package com.dravator.ydrm.dao.model.response.work;

import java.util.List;

public class ReadDataListItemData {
    /**
     * Width and height are strings, so callers must parse them before using them as sizes.
     */
    private String height;
    private String pageNumber;
    private String id;
    private List<AreaItemData> newsList;
    private String width;
    private String pageName;
    private String pageImage;

    public String getHeight() {
        return height;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getId() {
        return id;
    }

    public List<AreaItemData> getNewsList() {
        return newsList;
    }

    public String getWidth() {
        return width;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageImage() {
        return pageImage;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsList(List<AreaItemData> newsList) {
        this.newsList = newsList;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageImage(String pageImage) {
        this.pageImage = pageImage;
    }
}
