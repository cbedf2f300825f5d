/*
 * Collects the fields of a photo submission, including a list of UploadQuickPhotoName entries and
 * topic, plan and task ids, and moves them through an Android Parcel. Unlike the other beans here,
 * it implements Parcelable directly rather than extending BaseResponse, so its parcel holds only
 * its own fields. writeToParcel and the Parcel constructor, reached through CREATOR, must walk the
 * fields in the same order, which is not the declaration order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoName;

import java.util.ArrayList;
import java.util.List;

public class CmsSubmitPhotoBean implements Parcelable {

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
     * Public, so it can be changed without going through setState.
     */
    public int state;
    private String userId;
    private String topicId;
    private String planIds;
    private String taskIds;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly.
     */
    List<UploadQuickPhotoName> picList;
    private String tally;
    private String contentLabelStr;

    public CmsSubmitPhotoBean() {
    }

    public String getContentLabelStr() {
        return contentLabelStr;
    }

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

    public List<UploadQuickPhotoName> getPicList() {
        return picList;
    }

    public String getPlanIds() {
        return planIds;
    }

    public int getState() {
        return state;
    }

    public String getTally() {
        return tally;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContentLabelStr(String contentLabelStr) {
        this.contentLabelStr = contentLabelStr;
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

    public void setPicList(List<UploadQuickPhotoName> picList) {
        this.picList = picList;
    }

    public void setPlanIds(String planIds) {
        this.planIds = planIds;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is contentTitle, userId, operate, org, orgName, manusType, coverImgFile,
        // picList, state, operaters, ispub, describe, topicId, taskIds, planIds, tally,
        // contentLabelStr. The Parcel constructor reads this exact sequence.
        dest.writeString(this.contentTitle);
        dest.writeString(this.userId);
        dest.writeInt(this.operate);
        dest.writeString(this.org);
        dest.writeString(this.orgName);
        dest.writeInt(this.manusType);
        dest.writeString(this.coverImgFile);
        // writeList writes a count and then each element tagged by its runtime type, so every
        // element must be of a type Parcel can write.
        dest.writeList(this.picList);
        dest.writeInt(this.state);
        dest.writeString(this.operaters);
        dest.writeInt(this.ispub);
        dest.writeString(this.describe);
        dest.writeString(this.topicId);
        dest.writeString(this.taskIds);
        dest.writeString(this.planIds);
        dest.writeString(this.tally);
        dest.writeString(this.contentLabelStr);
    }

    protected CmsSubmitPhotoBean(Parcel in) {
        this.contentTitle = in.readString();
        this.userId = in.readString();
        this.operate = in.readInt();
        this.org = in.readString();
        this.orgName = in.readString();
        this.manusType = in.readInt();
        this.coverImgFile = in.readString();
        // The list is created before reading because readList fills an existing list. It is
        // therefore never null afterwards, and a null list that was written comes back empty.
        this.picList = new ArrayList<UploadQuickPhotoName>();
        // The class loader of UploadQuickPhotoName lets Parcel resolve the element classes it
        // meets while reading.
        in.readList(this.picList, UploadQuickPhotoName.class.getClassLoader());
        this.state = in.readInt();
        this.operaters = in.readString();
        this.ispub = in.readInt();
        this.describe = in.readString();
        this.topicId = in.readString();
        this.taskIds = in.readString();
        this.planIds = in.readString();
        this.tally = in.readString();
        this.contentLabelStr = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and allocates typed arrays on
     * request.
     */
    public static final Parcelable.Creator<CmsSubmitPhotoBean> CREATOR = new Parcelable.Creator<CmsSubmitPhotoBean>() {
        @Override
        public CmsSubmitPhotoBean createFromParcel(Parcel source) {
            return new CmsSubmitPhotoBean(source);
        }

        @Override
        public CmsSubmitPhotoBean[] newArray(int size) {
            return new CmsSubmitPhotoBean[size];
        }
    };
}
