/*
 * Wraps a list of UploadQuickPhotoName entries behind a getter and setter; it is not Parcelable
 * and does no copying.
 */
package com.dravator.ydrm.dao.model.response.work;

import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoName;

import java.util.List;

public class PictureManusEditBean {
    private List<UploadQuickPhotoName> picList;

    public List<UploadQuickPhotoName> getPicList() {
        return picList;
    }

    public void setPicList(List<UploadQuickPhotoName> picList) {
        this.picList = picList;
    }

}
