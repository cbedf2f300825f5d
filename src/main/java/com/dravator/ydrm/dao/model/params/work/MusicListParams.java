/*
 * Carries the query for a music list: a type, an optional tag, the page and page size, and an
 * optional keyword. getMap always sends type, pageSize and currentPage as text but adds tag and
 * keyword only when they are non-empty. The Parcel methods write all five fields after the base
 * data so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MusicListParams extends BaseParam {

    // 音乐类型
    private int type; // 必填
    // 标签
    private String tag; // 非必填
    // 当前页
    private int currentPage; // 必填
    private int pageSize; // 每页数量
    // 关键字
    private String keyword; // 非必填

    public MusicListParams() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Fills the base entries first. TextUtils.isEmpty is true for both null and "", so tag "" with
     * keyword "rock" adds only "keyword" besides the three numbers. An unset type or page goes out
     * as "0" through the string concatenation.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("type", "" + type);
        if (!TextUtils.isEmpty(tag))
            map.put("tag", tag);
        map.put("pageSize", "" + pageSize);
        map.put("currentPage", "" + currentPage);
        if (!TextUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        return map;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The order is base data, type, tag, currentPage, pageSize, keyword, and the constructor reads
     * ints and strings in exactly this sequence; a mismatch would misread the Parcel. A null tag
     * or keyword is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeString(tag);
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeString(keyword);
    }

    protected MusicListParams(Parcel in) {
        super(in);
        type = in.readInt();
        tag = in.readString();
        currentPage = in.readInt();
        pageSize = in.readInt();
        keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MusicListParams> CREATOR = new Parcelable.Creator<MusicListParams>() {
        @Override
        public MusicListParams createFromParcel(Parcel in) {
            return new MusicListParams(in);
        }

        @Override
        public MusicListParams[] newArray(int size) {
            return new MusicListParams[size];
        }
    };
}
