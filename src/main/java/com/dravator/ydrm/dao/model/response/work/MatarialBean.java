/*
 * Describes one media material record and moves it through Android Parcels. The record holds
 * identifiers, ownership, file location, media measurements such as size, duration, bitrates and
 * frame rate, several integer status codes and a list of image strings. It extends BaseResponse,
 * so the base-class fields are written and read before its own. Getters and setters only copy
 * values, and the integer codes are stored unchanged with no range checks. writeToParcel and the
 * Parcel constructor handle the thirty-two fields in one shared order, and that order is what
 * keeps a parcelled instance intact.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class MatarialBean extends BaseResponse {

    private String creatorId;
    private int bitrate;
    private String title;
    private int type;
    private int entryState;
    private int duration;
    private int videoBitrate;
    private int frameRate;
    private String path;
    private int analyzeStatus;
    private int isPublic;
    private String id;
    private String analyzeId;
    private int height;
    private String lesseeId;
    private String creator;
    private String thumbnail;
    private String videoDecoder;
    private int issue;
    private String format;
    private int isIndex;
    private int audioBitrate;
    private String url;
    private String tags;
    private int isOriginal;
    private String txt;
    private String createTime;
    /**
     * An int, so values above 2,147,483,647 in whatever unit the source uses cannot be held;
     * nothing here widens it.
     */
    private int fileSize;
    private int width;
    private int isOut;
    private String md5;
    /**
     * May be null; it is parcelled with writeStringList, which keeps null apart from an empty
     * list.
     */
    private List<String> imgList;

    /**
     * Returns the same CREATOR field, for callers that reach it through a getter rather than
     * directly.
     */
    public static Creator<MatarialBean> getCREATOR() {
        return CREATOR;
    }

    public String getAnalyzeId() {
        return analyzeId;
    }

    public int getAnalyzeStatus() {
        return analyzeStatus;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public int getDuration() {
        return duration;
    }

    public int getEntryState() {
        return entryState;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFormat() {
        return format;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getIsIndex() {
        return isIndex;
    }

    public int getIsOriginal() {
        return isOriginal;
    }

    public int getIsOut() {
        return isOut;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIssue() {
        return issue;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getTags() {
        return tags;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public String getVideoDecoder() {
        return videoDecoder;
    }

    public int getWidth() {
        return width;
    }

    public void setAnalyzeId(String analyzeId) {
        this.analyzeId = analyzeId;
    }

    public void setAnalyzeStatus(int analyzeStatus) {
        this.analyzeStatus = analyzeStatus;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEntryState(int entryState) {
        this.entryState = entryState;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public void setIsOriginal(int isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoDecoder(String videoDecoder) {
        this.videoDecoder = videoDecoder;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public MatarialBean() {
    }

    /**
     * The write order differs from the declaration order at the top: imgList is written before
     * md5. The Parcel constructor follows this order exactly, so any reordering must be made in
     * both methods at once, or strings and ints are read at the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, matching the super(in) call that opens the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // writeString accepts null and the matching readString returns null, so absent string
        // fields survive the round trip.
        dest.writeString(this.creatorId);
        dest.writeInt(this.bitrate);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.entryState);
        dest.writeInt(this.duration);
        dest.writeInt(this.videoBitrate);
        dest.writeInt(this.frameRate);
        dest.writeString(this.path);
        dest.writeInt(this.analyzeStatus);
        dest.writeInt(this.isPublic);
        dest.writeString(this.id);
        dest.writeString(this.analyzeId);
        dest.writeInt(this.height);
        dest.writeString(this.lesseeId);
        dest.writeString(this.creator);
        dest.writeString(this.thumbnail);
        dest.writeString(this.videoDecoder);
        dest.writeInt(this.issue);
        dest.writeString(this.format);
        dest.writeInt(this.isIndex);
        dest.writeInt(this.audioBitrate);
        dest.writeString(this.url);
        dest.writeString(this.tags);
        dest.writeInt(this.isOriginal);
        dest.writeString(this.txt);
        dest.writeString(this.createTime);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.width);
        dest.writeInt(this.isOut);
        // The list is written before md5, so the constructor must call createStringArrayList
        // before its last readString.
        dest.writeStringList(this.imgList);
        dest.writeString(this.md5);
    }

    /**
     * Each read must match the write at the same position. For example, the second write is
     * bitrate as an int, so the second read is readInt into bitrate. Swapping two reads of
     * different kinds would shift every value after them.
     */
    protected MatarialBean(Parcel in) {
        super(in);
        this.creatorId = in.readString();
        this.bitrate = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.entryState = in.readInt();
        this.duration = in.readInt();
        this.videoBitrate = in.readInt();
        this.frameRate = in.readInt();
        this.path = in.readString();
        this.analyzeStatus = in.readInt();
        this.isPublic = in.readInt();
        this.id = in.readString();
        this.analyzeId = in.readString();
        this.height = in.readInt();
        this.lesseeId = in.readString();
        this.creator = in.readString();
        this.thumbnail = in.readString();
        this.videoDecoder = in.readString();
        this.issue = in.readInt();
        this.format = in.readString();
        this.isIndex = in.readInt();
        this.audioBitrate = in.readInt();
        this.url = in.readString();
        this.tags = in.readString();
        this.isOriginal = in.readInt();
        this.txt = in.readString();
        this.createTime = in.readString();
        this.fileSize = in.readInt();
        this.width = in.readInt();
        this.isOut = in.readInt();
        // createStringArrayList builds a new ArrayList, or returns null when writeStringList was
        // given null.
        this.imgList = in.createStringArrayList();
        this.md5 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and typed-list helpers use this to rebuild MatarialBean objects; it calls the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MatarialBean> CREATOR = new Parcelable.Creator<MatarialBean>() {
        @Override
        public MatarialBean createFromParcel(Parcel source) {
            return new MatarialBean(source);
        }

        @Override
        public MatarialBean[] newArray(int size) {
            return new MatarialBean[size];
        }
    };
}
