/*
 * Builds the request map and Parcel form for a clue list query with date range, keyword, state,
 * type, significance, tag, source and paging. getMap always sends keyword, paging, source and tag.
 * It decides on each call which of the other filters to include, using sentinel values: -1 for
 * state and significance, and empty for the strings. The Parcel constructor reads ten fields after
 * the base state, in the order writeToParcel writes them, which differs from the field declaration
 * order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Query for a paged clue list that can be filtered. Optional filters stay out of the map while
 * they are unset, and one unset again is taken out of it.
 */
public class ClueListParams extends BaseParam {

    private String begin;
    private String end;
    private String keyword;
    /**
     * -1 marks state as unset; getMap sends state only when it is 0 or above.
     */
    private int state = -1;
    private String type;
    /**
     * -1 marks significance as unset, but getMap only sends values above 0, so 0 is left out as
     * well.
     */
    private int significance = -1;
    private String tag;
    private String source;
    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The keyword goes out under "keyWord" with a capital W, unlike the field and its getter.
        map.put("keyWord", keyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // source and tag are sent even when null, as entries holding null.
        map.put("source", source);
        map.put("tag", tag);
        // These five keys are cleared before the checks below, so each call reflects the fields'
        // current values if the inherited map carries entries from an earlier call. For example,
        // after setState(2) and then setState(-1), the second call yields no "state" key.
        map.keySet().removeAll(Arrays.asList("begin", "end", "type", "state", "significance"));

        if (!TextUtils.isEmpty(begin)) {
            map.put("begin", begin);
        }
        if (!TextUtils.isEmpty(end)) {
            map.put("end", end);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // For example, state 0 is sent as "0", while the default -1 is skipped.
        if (state > -1) {
            map.put("state", String.valueOf(state));
        }
        // A significance of 3 gives "3"; 0 and the default -1 give no entry.
        if (significance > 0) {
            map.put("significance", String.valueOf(significance));
        }

        return map;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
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

    public int getSignificance() {
        return significance;
    }

    public String getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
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

    public void setSignificance(int significance) {
        this.significance = significance;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ClueListParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(begin);
        parcel.writeString(end);
        parcel.writeString(keyword);
        // type is written before state and significance here, not in field declaration order, and
        // the constructor below must follow this same order.
        parcel.writeString(type);
        parcel.writeInt(state);
        parcel.writeInt(significance);
        parcel.writeString(tag);
        parcel.writeString(source);
        parcel.writeInt(pageNum);
        parcel.writeInt(pageSize);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reading restores the -1 sentinels exactly as they were written, so an unset filter stays
     * unset after a round trip.
     */
    protected ClueListParams(Parcel in) {
        super(in);
        begin = in.readString();
        end = in.readString();
        keyword = in.readString();
        type = in.readString();
        state = in.readInt();
        significance = in.readInt();
        tag = in.readString();
        source = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
    }

    public static final Parcelable.Creator<ClueListParams> CREATOR = new Parcelable.Creator<ClueListParams>() {
        @Override
        public ClueListParams createFromParcel(Parcel source) {
            return new ClueListParams(source);
        }

        @Override
        public ClueListParams[] newArray(int size) {
            return new ClueListParams[size];
        }
    };
}
