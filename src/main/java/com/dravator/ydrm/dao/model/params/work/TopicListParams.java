/*
 * Builds the request map for a filtered page of topics and carries it as a Parcel. getMap adds
 * each filter only when it is set, then returns super.getMap() so the base list keys come along.
 * The parcel holds the parent's state, then keyword, state and tag, read back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseListParams;

import java.util.HashMap;

/**
 * A page of topics. tag is "all" or "my"; state 0 is left out.
 */
public class TopicListParams extends BaseListParams {
    private String keyword;
    private int state;
    private String tag;

    public TopicListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Null and "" both leave the key out, so an unset keyword or tag adds no key at all.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Any value of 0 or below is skipped, so negative states are dropped too; state 2 is sent
        // as "2".
        if (state > 0) {
            map.put("state", String.valueOf(state));
        }
        if (!TextUtils.isEmpty(tag)) {
            map.put("tag", tag);
        }
        return super.getMap();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        // state is written as an int between the two strings; the Parcel constructor must read it
        // in that same slot.
        dest.writeInt(this.state);
        dest.writeString(this.tag);
    }

    protected TopicListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.state = in.readInt();
        this.tag = in.readString();
    }

    public static final Creator<TopicListParams> CREATOR = new Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
