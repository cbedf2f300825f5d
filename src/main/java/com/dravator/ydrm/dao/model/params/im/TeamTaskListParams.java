/*
 * Carries a keyword and paging values for a list request. getMap sends all three as strings, and
 * the Parcelable methods copy them after the base-class data. pageNum starts at 1 and pageSize at
 * Integer.MAX_VALUE, so a fresh instance asks for page 1 with the largest int as the page size
 * unless the setters change them.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TeamTaskListParams extends BaseParam {
    private String keyword;
    private int pageNum = 1;
    /**
     * The default is the largest int, so an untouched instance sends "pageSize" → "2147483647".
     */
    private int pageSize = Integer.MAX_VALUE;

    public String getKeyword() {
        return keyword;
    }

    /**
     * A null keyword is still added under "keyword" with a null value. The two ints go in through
     * String.valueOf, so the defaults give "1" and "2147483647".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("keyword", keyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public TeamTaskListParams() {
    }

    /**
     * The Parcel read overwrites the field defaults with the parceled values, in the order
     * keyword, pageNum, pageSize.
     */
    protected TeamTaskListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TeamTaskListParams> CREATOR = new Parcelable.Creator<TeamTaskListParams>() {
        @Override
        public TeamTaskListParams createFromParcel(Parcel source) {
            return new TeamTaskListParams(source);
        }

        @Override
        public TeamTaskListParams[] newArray(int size) {
            return new TeamTaskListParams[size];
        }
    };
}
