/*
 * Describes one source item with creator, timing, size, title, text, type, location, topic and tag
 * fields, and moves it through an Android Parcel on top of the BaseParam state. writeToParcel
 * writes the BaseParam data and then fifteen fields in a fixed order, and the Parcel constructor
 * reads the same sequence. readFromParcel reads the same fifteen fields from the current position
 * without touching the superclass data. getPath and getUrl fall back on each other, so callers see
 * a location when only one of the two is filled.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.List;

public class SourceInfo extends BaseParam {


    private String createTime;
    private String creator;
    private String creatorId;
    private long duration;
    private int entryState;
    private String id;
    private String path;
    private long fileSize;
    private String thumbnail;
    private String title;
    private String txt;
    private int type;
    private String url;
    /**
     * Topic entries travel as a typed list, so they are rebuilt through TopicBean.CREATOR; a null
     * list is written as a marker and read back as null.
     */
    private List<TopicBean> topicList;
    private String tags;


    public String getCreatetime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public long getDuration() {
        return duration;
    }

    public int getEntryState() {
        return entryState;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        // TextUtils.isEmpty is true for null or "", so with path null and url "u1" this returns
        // "u1". With both filled it returns path itself, and with both empty it returns url, which
        // is then null or empty.
        return TextUtils.isEmpty(path) ? url : path;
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

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public String getTxt() {
        return txt;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        // This is the mirror of getPath: an empty url yields path. The fallback only affects
        // reads; writeToParcel stores the raw fields, so a parcelled copy keeps which of the two
        // was actually set.
        return TextUtils.isEmpty(url) ? path : url;
    }

    /**
     * Reads the same fifteen fields in the same order as the Parcel constructor, but starts
     * directly at createTime, so the parcel must be positioned just past any superclass data when
     * this is called.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.creator = source.readString();
        this.creatorId = source.readString();
        this.duration = source.readLong();
        this.entryState = source.readInt();
        this.id = source.readString();
        this.path = source.readString();
        this.fileSize = source.readLong();
        this.thumbnail = source.readString();
        this.title = source.readString();
        this.txt = source.readString();
        this.type = source.readInt();
        this.url = source.readString();
        this.topicList = source.createTypedArrayList(TopicBean.CREATOR);
        this.tags = source.readString();
    }

    public void setCreatetime(String createtime) {
        this.createTime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEntryState(int entryState) {
        this.entryState = entryState;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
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

    public SourceInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.creator);
        dest.writeString(this.creatorId);
        // Longs and ints are written with their own width and must be read back with readLong and
        // readInt in these exact slots; reading a long where an int was written shifts every later
        // field.
        dest.writeLong(this.duration);
        dest.writeInt(this.entryState);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeLong(this.fileSize);
        dest.writeString(this.thumbnail);
        dest.writeString(this.title);
        dest.writeString(this.txt);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeTypedList(this.topicList);
        dest.writeString(this.tags);
    }


    protected SourceInfo(Parcel in) {
        super(in);
        this.createTime = in.readString();
        this.creator = in.readString();
        this.creatorId = in.readString();
        this.duration = in.readLong();
        this.entryState = in.readInt();
        this.id = in.readString();
        this.path = in.readString();
        this.fileSize = in.readLong();
        this.thumbnail = in.readString();
        this.title = in.readString();
        this.txt = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.topicList = in.createTypedArrayList(TopicBean.CREATOR);
        this.tags = in.readString();
    }

    public static final Creator<SourceInfo> CREATOR = new Creator<SourceInfo>() {
        @Override
        public SourceInfo createFromParcel(Parcel source) {
            return new SourceInfo(source);
        }

        @Override
        public SourceInfo[] newArray(int size) {
            return new SourceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
