/*
 * Holds the metadata of one image entry: file names, path, channel, author, md5, several int
 * fields and a title. It is a BaseResponse that Android can parcel. writeToParcel writes the base
 * part, then 18 fields in a fixed order, and the Parcel constructor used by CREATOR reads them in
 * exactly that order. realFilename is declared first but written and read last, so the parcel
 * order does not follow the declaration order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class ImageModel extends BaseResponse {

    /**
     * This field is declared first but parcelled last, after title. Keep any new field in step
     * with the order in writeToParcel, not with this declaration list.
     */
    private String realFilename;
    private String author;
    private String channelId;
    private String channelName;
    private String createtime;
    private String description;
    /**
     * duration, isCrop, linkType and sort are the four int fields. Each is parcelled with writeInt
     * and is 0 until set.
     */
    private int duration;
    private String filename;
    private String id;
    private String imgPath;
    private String imgWh;
    private int isCrop;
    private int linkType;
    private String md5;
    private String otherUrl;
    private String picName;
    private int sort;
    private String title;

    /**
     * Leaves all Strings null and all ints 0. Any field not set afterwards keeps that value and is
     * parcelled as such.
     */
    public ImageModel() {
    }

    public String getRealFilename() {
        return realFilename;
    }

    public void setRealFilename(String realFilename) {
        this.realFilename = realFilename;
    }

    /**
     * Sets only imgPath; every other field stays null or 0. The path itself is not checked for
     * null.
     */
    public ImageModel(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAuthor() {
        return author;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgWh() {
        return imgWh;
    }

    public int getIsCrop() {
        return isCrop;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMd5() {
        return md5;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getPicName() {
        return picName;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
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

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgWh(String imgWh) {
        this.imgWh = imgWh;
    }

    public void setIsCrop(int isCrop) {
        this.isCrop = isCrop;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first so that super(in) consumes the same bytes. Then come 17 fields
        // from author to title in declaration order, with realFilename appended at the end.
        super.writeToParcel(dest, flags);
        dest.writeString(this.author);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        // Ints and strings are interleaved here. Reading an int where a string was written, or the
        // reverse, corrupts every field after it.
        dest.writeInt(this.duration);
        dest.writeString(this.filename);
        dest.writeString(this.id);
        dest.writeString(this.imgPath);
        dest.writeString(this.imgWh);
        dest.writeInt(this.isCrop);
        dest.writeInt(this.linkType);
        dest.writeString(this.md5);
        dest.writeString(this.otherUrl);
        dest.writeString(this.picName);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
        // Written last, and the constructor also reads it last.
        dest.writeString(this.realFilename);
    }

    /**
     * Reads the base part through super(in), then the 18 fields in exactly the sequence
     * writeToParcel produced.
     */
    protected ImageModel(Parcel in) {
        super(in);
        this.author = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.filename = in.readString();
        this.id = in.readString();
        this.imgPath = in.readString();
        this.imgWh = in.readString();
        this.isCrop = in.readInt();
        this.linkType = in.readInt();
        this.md5 = in.readString();
        this.otherUrl = in.readString();
        this.picName = in.readString();
        this.sort = in.readInt();
        this.title = in.readString();
        this.realFilename = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels an ImageModel or an array of them.
     */
    public static final Parcelable.Creator<ImageModel> CREATOR = new Parcelable.Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel source) {
            return new ImageModel(source);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
