/*
 * Holds one live-stream or report item as plain fields and carries it between Android components
 * through a Parcel. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order. That order differs from the order the fields are declared in, so the parcel order
 * has to be read from those two methods. Items nest: reportList holds more items of this same
 * type, so packing or unpacking one item also handles every item under it. Apart from the
 * getRealTitle fallback and the chaining setLiveStyle, getters and setters only read or write one
 * field each.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * The only declared constructor takes a Parcel, so Java adds no no-argument constructor, and code
 * in this document builds instances only through CREATOR. Fields start at null or 0 until the
 * Parcel constructor or a setter fills them.
 */
public class LiveItemData implements Parcelable {

    /**
     * Parcelable needs this public static CREATOR to rebuild instances. The Parcel constructor
     * also uses it to rebuild each element of reportList, so nested items are read by this same
     * class.
     */
    public static final Creator<LiveItemData> CREATOR = new Creator<LiveItemData>() {
        @Override
        public LiveItemData createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor. That constructor consumes exactly the
            // values writeToParcel produced, in the same sequence, so the Parcel must sit at the
            // start of one item's data.
            return new LiveItemData(in);
        }

        @Override
        public LiveItemData[] newArray(int size) {
            // Only allocates the array, so every slot starts as null. The framework fills the
            // slots by calling createFromParcel.
            return new LiveItemData[size];
        }
    };

    /**
     * Parcel order starts with this field and mostly follows the declarations, but a few fields
     * are read and written at other positions (see the constructor and writeToParcel).
     */
    private String addressType;

    private String begintime;

    private int commentCount;

    private String cover;

    private String coverSource;

    private String cover_s;

    private String createtime;

    private String description;

    private String endtime;

    private String h5LiveAddress;

    private String id;

    /**
     * These is* flags, like the other int fields here, are stored and parcelled as plain ints with
     * no conversion or range check. Any int value round-trips unchanged through the parcel.
     */
    private int isCheck;

    private int isCollect;

    private int isComment;

    private int isShield;

    private String keyword;

    private String liveAddress;

    /**
     * These cover-image strings are parcelled in declaration order: mCoverImg, then pairs 1 to 4,
     * each plain value followed by its _s partner. mCoverImg_s comes after mCoverImg4_s rather
     * than next to mCoverImg.
     */
    private String mCoverImg;

    private String mCoverImg1;

    private String mCoverImg1_s;

    private String mCoverImg2;

    private String mCoverImg2_s;

    private String mCoverImg3;

    private String mCoverImg3_s;

    private String mCoverImg4;

    private String mCoverImg4_s;

    private String mCoverImg_s;

    /**
     * Plain int, copied unchanged by getter, setter and parcel code. Nothing in this class checks
     * or interprets its value.
     */
    private int mListpattern;

    private String mSharePic;

    private String mSharePic_s;

    private String noticeAddress;

    private String playbackAddress;

    private String m3u8Path;

    private int reportSort;

    private String reporterName;

    private String shortTitle;

    private int signState;

    private String siteId;

    private int sort;

    private int state;

    private String timeStr;

    private String title;

    private int type;

    private String url;

    private String userId;

    private String userName;

    private String publishTime;
    /**
     * Child items of the same type. This field is declared here but read and written last in the
     * parcel, after pushUrl, because its data runs to whatever length the nested items need. It
     * may be null: the parcel code keeps null as null rather than making an empty list.
     */
    private List<LiveItemData> reportList;

    private String mCarouselImg_s;

    private int isPraise;

    private int praiseCount;

    private int isAppointment;

    private int culturalactivitySubscribe;

    private String activityStartDate;

    private String sourceName;

    private int reportType;

    /**
     * These JSON fields are kept as raw strings. Nothing in this class parses or checks them; they
     * are copied as text by the parcel code and handed out as-is by the getters.
     */
    private String liveReportJson;

    private String noLiveAscReportJson;

    private String noLiveDescReportJson;

    private String liveCommentJson;

    private String detailJsonPath;

    private String liveActivityJson;

    private String liveAdJson;

    /**
     * roomId is declared after liveAdJson, but both parcel methods handle roomId first. Keep that
     * pairing if either line moves, or the two strings arrive swapped.
     */
    private String roomId;

    private int openPresentReward;

    private int openPraise;

    private int chatRoomType;

    private int channelType;

    private int liveChannel;

    private int liveType;

    private String playUrlHls;

    private int visitCount;

    private int showVisitCount;

    private int liveStyle;

    private int isWatermark;

    private int watermarkPosition;

    private String watermarkUrl;

    private String pullUrl;

    private String pushUrl;

    /**
     * Reads each field with the same kind of call, in the same position, as writeToParcel wrote
     * it. readString pairs with writeString and readInt with writeInt. One skipped, extra or
     * reordered read shifts every later value, so strings and ints read the wrong bytes.
     */
    protected LiveItemData(Parcel in) {
        // A null string written by writeString comes back here as null, not as an empty string.
        // Code reading these fields must allow for null.
        addressType = in.readString();
        begintime = in.readString();
        commentCount = in.readInt();
        cover = in.readString();
        coverSource = in.readString();
        cover_s = in.readString();
        createtime = in.readString();
        description = in.readString();
        endtime = in.readString();
        h5LiveAddress = in.readString();
        id = in.readString();
        isCheck = in.readInt();
        isCollect = in.readInt();
        isComment = in.readInt();
        isShield = in.readInt();
        keyword = in.readString();
        liveAddress = in.readString();
        mCoverImg = in.readString();
        mCoverImg1 = in.readString();
        mCoverImg1_s = in.readString();
        mCoverImg2 = in.readString();
        mCoverImg2_s = in.readString();
        mCoverImg3 = in.readString();
        mCoverImg3_s = in.readString();
        mCoverImg4 = in.readString();
        mCoverImg4_s = in.readString();
        mCoverImg_s = in.readString();
        mListpattern = in.readInt();
        mSharePic = in.readString();
        mSharePic_s = in.readString();
        noticeAddress = in.readString();
        playbackAddress = in.readString();
        m3u8Path = in.readString();
        reportSort = in.readInt();
        reporterName = in.readString();
        shortTitle = in.readString();
        signState = in.readInt();
        siteId = in.readString();
        sort = in.readInt();
        state = in.readInt();
        timeStr = in.readString();
        title = in.readString();
        type = in.readInt();
        url = in.readString();
        userId = in.readString();
        userName = in.readString();
        publishTime = in.readString();
        // mCarouselImg_s follows publishTime directly in the parcel even though reportList is
        // declared between them. reportList is deferred to the final read.
        mCarouselImg_s = in.readString();
        isPraise = in.readInt();
        praiseCount = in.readInt();
        isAppointment = in.readInt();
        culturalactivitySubscribe = in.readInt();
        activityStartDate = in.readString();
        sourceName = in.readString();
        reportType = in.readInt();
        liveReportJson = in.readString();
        noLiveAscReportJson = in.readString();
        noLiveDescReportJson = in.readString();
        liveCommentJson = in.readString();
        detailJsonPath = in.readString();
        liveActivityJson = in.readString();
        roomId = in.readString();
        liveAdJson = in.readString();
        openPresentReward = in.readInt();
        openPraise = in.readInt();
        chatRoomType = in.readInt();
        channelType = in.readInt();
        liveChannel = in.readInt();
        liveType = in.readInt();
        playUrlHls = in.readString();
        visitCount = in.readInt();
        showVisitCount = in.readInt();
        liveStyle = in.readInt();
        isWatermark = in.readInt();
        watermarkPosition = in.readInt();
        watermarkUrl = in.readString();
        pullUrl = in.readString();
        pushUrl = in.readString();
        // Read last, because the list's length and nested contents are only known once the list
        // data is reached. createTypedArrayList returns null when writeTypedList wrote a null
        // list, and otherwise calls CREATOR per element. Each element then reads its own
        // reportList, so a whole tree of items comes back in one call.
        reportList = in.createTypedArrayList(CREATOR);
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getBegintime() {
        return begintime;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverSource() {
        return coverSource;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCulturalactivitySubscribe() {
        return culturalactivitySubscribe;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getH5LiveAddress() {
        return h5LiveAddress;
    }

    public String getId() {
        return id;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsWatermark() {
        return isWatermark;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLiveActivityJson() {
        return liveActivityJson;
    }

    public String getLiveAdJson() {
        return liveAdJson;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public int getLiveChannel() {
        return liveChannel;
    }

    public String getLiveCommentJson() {
        return liveCommentJson;
    }

    public String getLiveReportJson() {
        return liveReportJson;
    }

    /**
     * Compact one-line getters behave the same as the multi-line ones: they return the stored int
     * with no conversion.
     */
    public int getLiveStyle() {return liveStyle;}

    public int getLiveType() {return liveType;}

    public String getM3u8Path() {
        return m3u8Path;
    }

    public String getNoLiveAscReportJson() {
        return noLiveAscReportJson;
    }

    public String getNoLiveDescReportJson() {
        return noLiveDescReportJson;
    }

    public String getNoticeAddress() {
        return noticeAddress;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getOpenPresentReward() {
        return openPresentReward;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Picks the title to show: shortTitle when it has text, otherwise the full title. For example,
     * shortTitle "" with title "Morning Report" returns "Morning Report", and shortTitle "Brief"
     * returns "Brief" whatever title holds.
     */
    public String getRealTitle() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case falls
        // through to title. A shortTitle made of only spaces is not empty and is returned.
        if (!TextUtils.isEmpty(shortTitle)) {
            return shortTitle;
        }
        // If shortTitle is empty and title is null, the result is null. Callers displaying it must
        // handle that.
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this item's children. The next writeToParcel will write those changes.
     */
    public List<LiveItemData> getReportList() {
        return reportList;
    }

    public int getReportSort() {
        return reportSort;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public int getShowVisitCount() {
        return showVisitCount;
    }

    public int getSignState() {
        return signState;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getState() {
        return state;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getWatermarkPosition() {
        return watermarkPosition;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getmCoverImg4() {
        return mCoverImg4;
    }

    public String getmCoverImg4_s() {
        return mCoverImg4_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getmSharePic() {
        return mSharePic;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverSource(String coverSource) {
        this.coverSource = coverSource;
    }

    public void setCover_s(String cover_s) {
        this.cover_s = cover_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCulturalactivitySubscribe(int culturalactivitySubscribe) {
        this.culturalactivitySubscribe = culturalactivitySubscribe;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setH5LiveAddress(String h5LiveAddress) {
        this.h5LiveAddress = h5LiveAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIsWatermark(int isWatermark) {
        this.isWatermark = isWatermark;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLiveActivityJson(String liveActivityJson) {
        this.liveActivityJson = liveActivityJson;
    }

    public void setLiveAdJson(String liveAdJson) {
        this.liveAdJson = liveAdJson;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setLiveChannel(int liveChannel) {
        this.liveChannel = liveChannel;
    }

    public void setLiveCommentJson(String liveCommentJson) {
        this.liveCommentJson = liveCommentJson;
    }

    public void setLiveReportJson(String liveReportJson) {
        this.liveReportJson = liveReportJson;
    }

    /**
     * Unlike the other setters, this one returns the same instance so calls can be chained, e.g.
     * item.setLiveStyle(2).getLiveStyle() gives 2.
     */
    public LiveItemData setLiveStyle(int liveStyle) {this.liveStyle = liveStyle; return this;}

    public void setLiveType(int liveType) {this.liveType = liveType;}

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public void setNoLiveAscReportJson(String noLiveAscReportJson) {
        this.noLiveAscReportJson = noLiveAscReportJson;
    }

    public void setNoLiveDescReportJson(String noLiveDescReportJson) {
        this.noLiveDescReportJson = noLiveDescReportJson;
    }

    public void setNoticeAddress(String noticeAddress) {
        this.noticeAddress = noticeAddress;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public void setOpenPresentReward(int openPresentReward) {
        this.openPresentReward = openPresentReward;
    }

    public void setPlayUrlHls(String playUrlHls) {
        this.playUrlHls = playUrlHls;
    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * Stores the caller's list reference directly. Later changes the caller makes to that list
     * show through getReportList and are written by writeToParcel.
     */
    public void setReportList(List<LiveItemData> reportList) {
        this.reportList = reportList;
    }

    public void setReportSort(int reportSort) {
        this.reportSort = reportSort;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setShowVisitCount(int showVisitCount) {
        this.showVisitCount = showVisitCount;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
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

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setWatermarkPosition(int watermarkPosition) {
        this.watermarkPosition = watermarkPosition;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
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

    public void setmCoverImg4(String mCoverImg4) {
        this.mCoverImg4 = mCoverImg4;
    }

    public void setmCoverImg4_s(String mCoverImg4_s) {
        this.mCoverImg4_s = mCoverImg4_s;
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

    @Override
    public int describeContents() {
        // Returns 0 because the item holds only strings, ints and nested items of this type, with
        // no file descriptors to flag.
        return 0;
    }

    /**
     * Writes every field in the fixed sequence the Parcel constructor reads back. Adding a field
     * means adding one write here and one read there at the matching position, with the same call
     * kind. Appending both just before the reportList lines keeps every existing position
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressType);
        dest.writeString(begintime);
        dest.writeInt(commentCount);
        dest.writeString(cover);
        dest.writeString(coverSource);
        dest.writeString(cover_s);
        dest.writeString(createtime);
        dest.writeString(description);
        dest.writeString(endtime);
        dest.writeString(h5LiveAddress);
        dest.writeString(id);
        dest.writeInt(isCheck);
        dest.writeInt(isCollect);
        dest.writeInt(isComment);
        dest.writeInt(isShield);
        dest.writeString(keyword);
        dest.writeString(liveAddress);
        dest.writeString(mCoverImg);
        dest.writeString(mCoverImg1);
        dest.writeString(mCoverImg1_s);
        dest.writeString(mCoverImg2);
        dest.writeString(mCoverImg2_s);
        dest.writeString(mCoverImg3);
        dest.writeString(mCoverImg3_s);
        dest.writeString(mCoverImg4);
        dest.writeString(mCoverImg4_s);
        dest.writeString(mCoverImg_s);
        dest.writeInt(mListpattern);
        dest.writeString(mSharePic);
        dest.writeString(mSharePic_s);
        dest.writeString(noticeAddress);
        dest.writeString(playbackAddress);
        dest.writeString(m3u8Path);
        dest.writeInt(reportSort);
        dest.writeString(reporterName);
        dest.writeString(shortTitle);
        dest.writeInt(signState);
        dest.writeString(siteId);
        dest.writeInt(sort);
        dest.writeInt(state);
        dest.writeString(timeStr);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(publishTime);
        dest.writeString(mCarouselImg_s);
        dest.writeInt(isPraise);
        dest.writeInt(praiseCount);
        dest.writeInt(isAppointment);
        dest.writeInt(culturalactivitySubscribe);
        dest.writeString(activityStartDate);
        dest.writeString(sourceName);
        dest.writeInt(reportType);
        dest.writeString(liveReportJson);
        dest.writeString(noLiveAscReportJson);
        dest.writeString(noLiveDescReportJson);
        dest.writeString(liveCommentJson);
        dest.writeString(detailJsonPath);
        dest.writeString(liveActivityJson);
        dest.writeString(roomId);
        dest.writeString(liveAdJson);
        dest.writeInt(openPresentReward);
        dest.writeInt(openPraise);
        dest.writeInt(chatRoomType);
        dest.writeInt(channelType);
        dest.writeInt(liveChannel);
        dest.writeInt(liveType);
        dest.writeString(playUrlHls);
        dest.writeInt(visitCount);
        dest.writeInt(showVisitCount);
        dest.writeInt(liveStyle);
        dest.writeInt(isWatermark);
        dest.writeInt(watermarkPosition);
        dest.writeString(watermarkUrl);
        dest.writeString(pullUrl);
        dest.writeString(pushUrl);
        // Written last to pair with createTypedArrayList. A null list is recorded with a marker so
        // it is read back as null. Otherwise the size is written, then each element through its
        // own writeToParcel, which in turn writes that element's reportList. A nested tree of
        // items is therefore flattened depth-first into this one Parcel.
        dest.writeTypedList(reportList);
    }
}
