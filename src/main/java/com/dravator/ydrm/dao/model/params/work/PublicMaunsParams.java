/*
 * Builds the query for a paged list of published manuscripts. Keyword, types and page position are
 * sent through getMap, and all five fields are carried in a parcel.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 公开的稿件
 */

public class PublicMaunsParams extends BaseParam {
    private String keyword;
    private String types;
    private int pageNum;
    private int pageSize;
    /**
     * isPub is parceled and has accessors, but getMap always sends "1" for that key whatever this
     * field holds.
     */
    private String isPub;

    public PublicMaunsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("keyword", keyword);
        map.put("isPub", "1");
        // With pageNum 2 and pageSize 20 this adds "2" and "20"; unset values go out as "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("types", types);
        return map;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public String getIsPub() {
        return isPub;
    }

    public void setIsPub(String isPub) {
        this.isPub = isPub;
    }

    /**
     * Reads the same types field that setTypes writes and getMap sends.
     */
    public String getType() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order after the base fields is keyword, isPub, pageNum, pageSize, types, and the
        // constructor must read them the same way.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.isPub);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.types);
    }

    protected PublicMaunsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.isPub = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.types = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PublicMaunsParams> CREATOR = new Parcelable.Creator<PublicMaunsParams>() {
        @Override
        public PublicMaunsParams createFromParcel(Parcel source) {
            return new PublicMaunsParams(source);
        }

        @Override
        public PublicMaunsParams[] newArray(int size) {
            return new PublicMaunsParams[size];
        }
    };
}
