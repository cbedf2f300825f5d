/*
 * Carries contentType, excludeType and keyword as Strings. All three round-trip through a Parcel
 * after the base part. getMap sends a fixed empty excludeType and never a null keyword.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class IssueChannelParams extends BaseParam {

    /**
     * keyword : 关键词
     */

    private String contentType;
    /**
     * Parceled with the other two values, but getMap does not read it.
     */
    private String excludeType;
    private String keyword;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getExcludeType() {
        return excludeType;
    }

    public void setExcludeType(String excludeType) {
        this.excludeType = excludeType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentType);
        dest.writeString(this.excludeType);
        dest.writeString(this.keyword);
    }


    /**
     * Runs the base getMap first and ignores its result, then fills the inherited map and returns
     * it. contentType goes in as it is, so null stays null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentType", contentType);
        // excludeType is always sent as "", whatever the field holds.
        map.put("excludeType", "");
        // A null or empty keyword is sent as "", so the key is always present with a non-null
        // value. For example, a keyword of null sends "", and "news" sends "news".
        map.put("keyword", !TextUtils.isEmpty(keyword) ? keyword : "");
        return map;
    }

    public static final Parcelable.Creator<IssueChannelParams> CREATOR = new Parcelable.Creator<IssueChannelParams>() {
        @Override
        public IssueChannelParams createFromParcel(Parcel source) {
            return new IssueChannelParams(source);
        }

        @Override
        public IssueChannelParams[] newArray(int size) {
            return new IssueChannelParams[size];
        }
    };

    public IssueChannelParams() {
    }

    /**
     * Reads the base part, then contentType, excludeType and keyword, matching the write order.
     */
    protected IssueChannelParams(Parcel in) {
        super(in);
        this.contentType = in.readString();
        this.excludeType = in.readString();
        this.keyword = in.readString();
    }
}
