/*
 * Describes one content item, with its author, titles, text, cover and share images, video path,
 * source, times, price and state, and moves it between Android components as a Parcelable. All
 * values are plain fields filled by setters or by the Parcel constructor; nothing is computed or
 * checked. writeToParcel writes the BaseResponse part and then every field in a fixed order, and
 * the Parcel constructor reads them back in exactly that order, so the two sequences must stay
 * aligned. CREATOR rebuilds items one by one, including inside the paged list of
 * NewMediaNumListResponse.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class NewMediaListResponse extends BaseResponse {

    private String author;
    /**
     * contentType, linkType and state are raw ints taken as given; no constants or checks in this
     * class constrain their values.
     */
    private int contentType;
    /**
     * The time fields createtime, lastpublishTime, offlineTime and publishTime are held as
     * strings, so no parsing or time-zone handling happens here.
     */
    private String createtime;
    private String description;
    private String id;
    /**
     * initvisitCount and price are plain ints that default to 0; no range or sign is enforced.
     */
    private int initvisitCount;
    /**
     * isComment, isShield and ischeck are int flags rather than booleans, so any int value the
     * source sends is kept as is.
     */
    private int isComment;
    private int isShield;
    private int ischeck;
    private String keyword;
    private String lastpublishTime;
    private int linkType;
    /**
     * The m-prefixed fields are reached through accessors without the prefix, for example
     * getCoverImg and setSharePic.
     */
    private String mCoverImg;
    private String mSharePic;
    private String mTxt;
    private String mediaId;
    private String mediaName;
    private String moVideoPath;
    private String offlineTime;
    private String otherUrl;
    private int price;
    private String publishTime;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String sourceUrl;
    private int state;
    private String title;
    private String txt;
    private String userId;
    private String userName;

    public String getAuthor() {
        return author;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return mCoverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }


    public String getMoVideoPath() {
        return moVideoPath;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSharePic() {
        return mSharePic;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return mTxt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitvisitCount(int initvisitCount) {
        this.initvisitCount = initvisitCount;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt(String mTxt) {
        this.mTxt = mTxt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Leaves every String field null and every int field 0 until setters run.
     */
    public NewMediaListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor finds them at the start
        // of the parcel.
        super.writeToParcel(dest, flags);
        // 31 fields follow, 23 strings and 8 ints; strings may be null because writeString records
        // null and readString returns it.
        dest.writeString(this.author);
        dest.writeInt(this.contentType);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeString(this.keyword);
        dest.writeString(this.lastpublishTime);
        dest.writeInt(this.linkType);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mTxt);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.offlineTime);
        dest.writeString(this.otherUrl);
        dest.writeInt(this.price);
        dest.writeString(this.publishTime);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceUrl);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.txt);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * Reads in the exact order of writeToParcel. Swapping two writes, say contentType and
     * createtime, would make readInt consume string data and shift every later value. A new field
     * has to be written and read at the same position in both methods.
     */
    protected NewMediaListResponse(Parcel in) {
        super(in);
        this.author = in.readString();
        this.contentType = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.initvisitCount = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.keyword = in.readString();
        this.lastpublishTime = in.readString();
        this.linkType = in.readInt();
        this.mCoverImg = in.readString();
        this.mSharePic = in.readString();
        this.mTxt = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.moVideoPath = in.readString();
        this.offlineTime = in.readString();
        this.otherUrl = in.readString();
        this.price = in.readInt();
        this.publishTime = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.sourceUrl = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.txt = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    /**
     * Lets Parcel rebuild items; NewMediaNumListResponse passes it to createTypedArrayList to
     * restore its list.
     */
    public static final Creator<NewMediaListResponse> CREATOR = new Creator<NewMediaListResponse>() {
        @Override
        public NewMediaListResponse createFromParcel(Parcel source) {
            return new NewMediaListResponse(source);
        }

        @Override
        public NewMediaListResponse[] newArray(int size) {
            // Allocates an array of null slots for Parcel to fill.
            return new NewMediaListResponse[size];
        }
    };
}
