/*
 * Describes a paged list query filtered by keyword and flag. getMap sends keyword and flag as
 * given and sends page number and size as decimal strings. The parcel form stores the two strings
 * and then the two ints, and the Parcel constructor reads them back in that same order after the
 * base state.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckListParams extends BaseParam {

    private String keyword;
    private String flag;
    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // keyword and flag are put even when null, giving entries with null values.
        map.put("keyword", keyword);
        map.put("flag", flag);
        // Page values are always sent, so a fresh instance yields "0" for both until the setters
        // are called. For example, page 2 of 20 gives pageNum "2" and pageSize "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public String getFlag() {
        return flag;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(keyword);
        parcel.writeString(flag);
        parcel.writeInt(pageNum);
        parcel.writeInt(pageSize);
    }

    public CheckListParams() {
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reads must follow writeToParcel exactly: the strings keyword and flag, then the ints pageNum
     * and pageSize.
     */
    protected CheckListParams(Parcel in) {
        super(in);
        keyword = in.readString();
        flag = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
    }

    public static final Parcelable.Creator<CheckListParams> CREATOR = new Parcelable.Creator<CheckListParams>() {
        @Override
        public CheckListParams createFromParcel(Parcel source) {
            return new CheckListParams(source);
        }

        @Override
        public CheckListParams[] newArray(int size) {
            return new CheckListParams[size];
        }
    };
}
