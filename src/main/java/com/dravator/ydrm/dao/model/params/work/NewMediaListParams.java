/*
 * Carries a media list query, made of a media id, a site id and a page position, both as request
 * parameters and as a Parcelable. getMap adds four keys to the map BaseParam works on. The parcel
 * methods write and read the same four fields in one fixed order after the base class part.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 新媒体列表
 */
public class NewMediaListParams extends BaseParam {
    private String mediaId;
    private String siteId;
    private int pageNum;
    private int pageSize;

    public NewMediaListParams() {

    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null ids are put as null values, which HashMap accepts; a null siteId, for example,
        // gives the key siteId mapped to null.
        map.put("mediaId", mediaId);
        map.put("siteId", siteId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.siteId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Private, so instances come from a parcel only through CREATOR; it must read mediaId, siteId,
     * pageNum and pageSize in the order writeToParcel wrote them.
     */
    private NewMediaListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.siteId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewMediaListParams> CREATOR = new Parcelable.Creator<NewMediaListParams>() {
        @Override
        public NewMediaListParams createFromParcel(Parcel in) {
            return new NewMediaListParams(in);
        }

        @Override
        public NewMediaListParams[] newArray(int size) {
            return new NewMediaListParams[size];
        }
    };
}
