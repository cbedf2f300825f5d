/*
 * Builds a paged task list query over a begin and end range and carries all six fields through a
 * parcel. getMap adds keyword and all only when they carry a value, on top of the map from
 * BaseParam. writeToParcel and the constructor keep the same field order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class RelationTaskListParams extends BaseParam {
    private String begin;
    private String end;
    private int pageNum;
    private int pageSize;
    private int all;
    private String keyword;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // begin and end are always put, null included, as stored strings with no format check.
        map.put("begin", begin);
        map.put("end", end);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and "", so neither adds a keyword key, while
        // "news" would be sent as is.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Only positive values are sent: all 0 or -1 leaves the key out, and all 3 sends "3".
        if (all > 0) {
            map.put("all", String.valueOf(all));
        }
        return map;
    }

    public RelationTaskListParams() {
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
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

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        // all is parceled even when it is 0, so it survives the trip although getMap would skip
        // it.
        dest.writeInt(this.all);
        dest.writeString(this.keyword);
    }

    protected RelationTaskListParams(Parcel in) {
        super(in);
        this.begin = in.readString();
        this.end = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.all = in.readInt();
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a parcel by calling the protected constructor.
     */
    public static final Parcelable.Creator<RelationTaskListParams> CREATOR = new Parcelable.Creator<RelationTaskListParams>() {
        @Override
        public RelationTaskListParams createFromParcel(Parcel source) {
            return new RelationTaskListParams(source);
        }

        @Override
        public RelationTaskListParams[] newArray(int size) {
            return new RelationTaskListParams[size];
        }
    };
}
