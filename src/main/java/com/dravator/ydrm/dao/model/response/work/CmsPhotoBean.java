/*
 * Plain holder for photo content details with getters and setters only. It neither extends
 * BaseResponse nor implements Parcelable, so it has no parcel form.
 */
package com.dravator.ydrm.dao.model.response.work;

/**
 * Has only the implicit no-argument constructor, so every field starts as null or 0 until a setter
 * or direct write sets it.
 */
public class CmsPhotoBean {

    private String contentTitle;
    private String coverImgFile;
    private String describe;
    private int    ispub;
    private int manusType;
    private int operate;
    private String operaters;
    private String org;
    private String orgName;
    /**
     * picList is a single String here, unlike the list of UploadQuickPhotoName in
     * CmsSubmitPhotoBean.
     */
    private String picList;
    /**
     * state is public, so code can change it directly as well as through setState; every other
     * field is private.
     */
    public int state;
    private String userId;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getCoverImgFile() {
        return coverImgFile;
    }

    public String getDescribe() {
        return describe;
    }

    public int getIspub() {
        return ispub;
    }

    public int getManusType() {
        return manusType;
    }

    public int getOperate() {
        return operate;
    }

    public String getOperaters() {
        return operaters;
    }

    public String getOrg() {
        return org;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPicList() {
        return picList;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setCoverImgFile(String coverImgFile) {
        this.coverImgFile = coverImgFile;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIspub(int ispub) {
        this.ispub = ispub;
    }

    public void setManusType(int manusType) {
        this.manusType = manusType;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setOperaters(String operaters) {
        this.operaters = operaters;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
