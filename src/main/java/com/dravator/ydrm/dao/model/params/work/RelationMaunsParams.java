/*
 * Holds a paged manuscript search with keyword and types and sends isPub as "1" on every request.
 * It also keeps an isInterview flag that travels only through the parcel. getMap builds on the
 * BaseParam map, and writeToParcel and the Parcel constructor share one field order that ends in
 * the flag.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 公开的稿件
 */

public class RelationMaunsParams extends BaseParam {
    private String keyword;
    private String types;
    private int pageNum;
    private int pageSize;
    private String isPub;
    /**
     * isInterview has accessors and is parceled, but getMap does not add it.
     */
    private boolean isInterview;

    public RelationMaunsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("keyword", keyword);
        // A fixed "1" is sent here, and the isPub field is not read.
        map.put("isPub", "1");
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

    public String getType() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Lets callers keep the interview flag with the query without it being sent as a request
     * parameter.
     */
    public boolean isInterview() {
        return isInterview;
    }

    public void setInterview(boolean interview) {
        isInterview = interview;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.isPub);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.types);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isInterview ? (byte) 1 : (byte) 0);
    }

    protected RelationMaunsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.isPub = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.types = in.readString();
        // Any nonzero byte reads back as true, so a written 1 gives true and a written 0 gives
        // false.
        this.isInterview = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this under the name CREATOR to rebuild objects and arrays.
     */
    public static final Parcelable.Creator<RelationMaunsParams> CREATOR = new Parcelable.Creator<RelationMaunsParams>() {
        @Override
        public RelationMaunsParams createFromParcel(Parcel source) {
            return new RelationMaunsParams(source);
        }

        @Override
        public RelationMaunsParams[] newArray(int size) {
            return new RelationMaunsParams[size];
        }
    };
}
