/*
 * Holds the picture list of a web page together with the position of the picture that was tapped.
 */
package com.dravator.ydrm.dao.model.work;

import java.util.List;

/**
 * Pictures of a web page sent by its script: the list and the one tapped.
 */
public class NewsPhotoDetailBean {
    /**
     * Meant to point into imgList. The two are set independently here, and nothing checks that the
     * value lies within the list.
     */
    private int index;
    private List<ImgListBean> imgList;

    public NewsPhotoDetailBean() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListBean {
        private String url;

        public ImgListBean() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
