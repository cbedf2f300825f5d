/*
 * Holds one content record as plain fields with getters and setters, and lets it travel between
 * Android components as a Parcel on top of whatever BaseResponse itself writes. writeToParcel
 * first hands the parcel to the base class and then appends every field in a fixed sequence. The
 * Parcel constructor calls the base constructor and reads that same sequence back, and CREATOR
 * routes the framework to that constructor. The two sides share no state besides the parcel's read
 * position, so the write order and the read order form a single format that must change together.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;

/**
 * Apart from the parcel code, the class only stores values: no setter validates, trims or converts
 * its argument, so nulls, empty strings and any int reach the parcel as given.
 */
public class ContentItem extends BaseResponse {
    /**
     * String fields may be null; Parcel.writeString and readString carry null through, so a
     * missing value stays null after unparcelling rather than turning into an empty string.
     */
    private String author;
    private String channelId;
    private String channelName;
    private int commentCount;
    private int contentType;
    private String createType;
    private String createtime;
    private String description;
    private String id;
    private int initvisitCount;
    /**
     * The is-prefixed fields are plain ints, not booleans, and are parcelled with writeInt, so any
     * value, including ones other than 0 and 1, survives a round trip unchanged.
     */
    private int isAblePublish;
    private int isAbleUnPublish;
    private int isComment;
    private int isCollect;
    private int isPush;
    private int isShield;
    private int ischeck;
    private String keyword;
    private String lastpublishTime;
    private String leaders;
    private int linkType;
    private String longCode;
    private String moVideoPath;
    private String offlineTime;
    private String otherUrl;
    private int pics;
    private String publishTime;
    private String pushMsg;
    private String relNewsUrl;
    private String reviewerId;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String sourceUrl;
    private int state;
    private String tally;
    private String title;
    private String topicBackground;
    private String txt;
    private String url;
    private String userId;
    private String userName;
    /**
     * These fields are parcelled as one contiguous run in exactly their declared order, between
     * longCode and moVideoPath, so a new field added among them needs its write and its read
     * inserted at the matching spot in both methods.
     */
    private int mCarouselChannel;
    private String mCarouselImg;
    private String mCarouselImg_s;
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mCoverImg2;
    private String mCoverImg2_s;
    private String mCoverImg3;
    private String mCoverImg3_s;
    private String mCoverImg_s;
    private int mListpattern;
    private String mSharePic;
    private String mSharePic_s;
    private String mTopicLogo;

    /**
     * The video is a nested Parcelable written with writeParcelable, which records its class as
     * well as its content, so it may be null or any subclass of ImageModel.
     */
    private ImageModel video;
    /**
     * picList is parcelled as a typed list, which stores no per-element class name; every element
     * is rebuilt through ImageModel.CREATOR, so elements must parcel in the format that creator
     * reads.
     */
    private ArrayList<ImageModel> picList;

    public String getAuthor() {
        return this.author;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public int getContentType() {
        return this.contentType;
    }

    public String getCreateType() {
        return this.createType;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public int getInitvisitCount() {
        return this.initvisitCount;
    }

    public int getIsAblePublish() {
        return this.isAblePublish;
    }

    public int getIsAbleUnPublish() {
        return this.isAbleUnPublish;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public int getIsComment() {
        return this.isComment;
    }

    public int getIsPush() {
        return this.isPush;
    }

    public int getIsShield() {
        return this.isShield;
    }

    public int getIscheck() {
        return this.ischeck;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getLastpublishTime() {
        return this.lastpublishTime;
    }

    public String getLeaders() {
        return this.leaders;
    }

    public int getLinkType() {
        return this.linkType;
    }

    public String getLongCode() {
        return this.longCode;
    }

    public String getMoVideoPath() {
        return this.moVideoPath;
    }

    public String getOfflineTime() {
        return this.offlineTime;
    }

    public String getOtherUrl() {
        return this.otherUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes images changes
     * this item; the result is null when no list was set or the parcel carried none.
     */
    public ArrayList<ImageModel> getPicList() {
        return this.picList;
    }

    public int getPics() {
        return this.pics;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public String getPushMsg() {
        return this.pushMsg;
    }

    public String getRelNewsUrl() {
        return this.relNewsUrl;
    }

    public String getReviewerId() {
        return this.reviewerId;
    }

    public String getShorttitle() {
        return this.shorttitle;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public int getState() {
        return this.state;
    }

    public String getTally() {
        return this.tally;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicBackground() {
        return this.topicBackground;
    }

    public String getTxt() {
        return this.txt;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Returns null when no video was set, including after unparcelling an item whose video was
     * null when written.
     */
    public ImageModel getVideo() {
        return this.video;
    }

    public int getmCarouselChannel() {
        return this.mCarouselChannel;
    }

    public String getmCarouselImg() {
        return this.mCarouselImg;
    }

    public String getmCarouselImg_s() {
        return this.mCarouselImg_s;
    }

    public String getmCoverImg() {
        return this.mCoverImg;
    }

    public String getmCoverImg1() {
        return this.mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return this.mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return this.mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return this.mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return this.mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return this.mCoverImg3_s;
    }

    public String getmCoverImg_s() {
        return this.mCoverImg_s;
    }

    public int getmListpattern() {
        return this.mListpattern;
    }

    public String getmSharePic() {
        return this.mSharePic;
    }

    public String getmSharePic_s() {
        return this.mSharePic_s;
    }

    public String getmTopicLogo() {
        return this.mTopicLogo;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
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

    public void setIsAblePublish(int isAblePublish) {
        this.isAblePublish = isAblePublish;
    }

    public void setIsAbleUnPublish(int isAbleUnPublish) {
        this.isAbleUnPublish = isAbleUnPublish;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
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

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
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

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here and in the
     * next writeToParcel.
     */
    public void setPicList(ArrayList<ImageModel> picList) {
        this.picList = picList;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setRelNewsUrl(String relNewsUrl) {
        this.relNewsUrl = relNewsUrl;
    }

    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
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

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicBackground(String topicBackground) {
        this.topicBackground = topicBackground;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideo(ImageModel video) {
        this.video = video;
    }

    public void setmCarouselChannel(int mCarouselChannel) {
        this.mCarouselChannel = mCarouselChannel;
    }

    public void setmCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setmSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public void setmTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    /**
     * Creates an item with every reference field null and every int field 0, ready to be filled
     * through the setters.
     */
    public ContentItem() {
    }

    /**
     * Returns 0, meaning this class reports no file descriptors among what it writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written with the call matching its type, in an order that partly differs from
     * declaration order. The Parcel constructor below must read with the same calls in the same
     * order, because a parcel carries no field names and a single mismatch shifts every later
     * value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that its data sits at the start of the parcel, where
        // super(in) in the Parcel constructor expects to find it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.author);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        // contentType is written here, ahead of commentCount, which follows isComment further
        // down; declaration order does not matter, only agreement with the reader.
        dest.writeInt(this.contentType);
        dest.writeString(this.createType);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.initvisitCount);
        // isComment and commentCount go out in this order and are read back in this order. If the
        // reader swapped them, an item with isComment 1 and commentCount 42 would come back with
        // isComment 42 and commentCount 1.
        dest.writeInt(this.isComment);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isPush);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeString(this.keyword);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.leaders);
        dest.writeInt(this.linkType);
        dest.writeString(this.longCode);
        dest.writeInt(this.mCarouselChannel);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.offlineTime);
        dest.writeString(this.otherUrl);
        dest.writeInt(this.pics);
        dest.writeString(this.publishTime);
        dest.writeString(this.pushMsg);
        dest.writeString(this.relNewsUrl);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceUrl);
        dest.writeInt(this.state);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.topicBackground);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        // reviewerId is written after userName, not where it is declared, and the reader mirrors
        // that position.
        dest.writeString(this.reviewerId);
        // writeParcelable passes flags down to the video, so a write made for a return value
        // reaches the nested object too.
        dest.writeParcelable(this.video, flags);
        // A null picList is recorded as an absent list and read back as null, not as an empty
        // list.
        dest.writeTypedList(this.picList);
        // isAblePublish, isAbleUnPublish and txt come last, after the list, so the reader must
        // finish the whole list before it reaches them.
        dest.writeInt(this.isAblePublish);
        dest.writeInt(this.isAbleUnPublish);
        dest.writeString(this.txt);
    }

    /**
     * Rebuilds an item by consuming the parcel in exactly the sequence writeToParcel produced. It
     * assumes the parcel is positioned at the start of this item's data; CREATOR passes the parcel
     * straight through without reading from it.
     */
    protected ContentItem(Parcel in) {
        // Java requires the super call first, and this also matches the layout: the base class's
        // data sits before this class's fields.
        super(in);
        this.author = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.contentType = in.readInt();
        this.createType = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.initvisitCount = in.readInt();
        this.isComment = in.readInt();
        this.commentCount = in.readInt();
        this.isCollect = in.readInt();
        this.isPush = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.keyword = in.readString();
        this.lastpublishTime = in.readString();
        this.leaders = in.readString();
        this.linkType = in.readInt();
        this.longCode = in.readString();
        this.mCarouselChannel = in.readInt();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mTopicLogo = in.readString();
        this.moVideoPath = in.readString();
        this.offlineTime = in.readString();
        this.otherUrl = in.readString();
        this.pics = in.readInt();
        this.publishTime = in.readString();
        this.pushMsg = in.readString();
        this.relNewsUrl = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.sourceUrl = in.readString();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBackground = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.reviewerId = in.readString();
        // The ImageModel class loader resolves the class name that writeParcelable recorded; a
        // null marker yields a null video.
        this.video = (ImageModel) in.readParcelable(ImageModel.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList using ImageModel.CREATOR for each element.
        this.picList = in.createTypedArrayList(ImageModel.CREATOR);
        this.isAblePublish = in.readInt();
        this.isAbleUnPublish = in.readInt();
        // txt is the last value read, matching the final write; appending new fields after it in
        // both methods leaves every earlier position unchanged.
        this.txt = in.readString();
    }

    /**
     * The framework looks up this public static field by the name CREATOR to rebuild ContentItem
     * objects, including those inside typed lists and arrays.
     */
    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>() {
        public ContentItem createFromParcel(Parcel source) {
            return new ContentItem(source);
        }

        // Returns an array of the requested size whose slots are all null.
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };
}
