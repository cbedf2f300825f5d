/*
 * Builds the request map for fetching one topic and carries it across components as a Parcel.
 * getMap adds id and clueId only when each is non-empty, then returns super.getMap(). The parcel
 * layout is the parent's state followed by id and clueId, read back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One topic by id; a new topic made from a clue sends the clue id instead.
 */
public class TopicDetailParams extends BaseParam {
    private String id;
    private String clueId;

    public TopicDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // TextUtils.isEmpty treats null and "" alike, so an unset field leaves its key out rather
        // than sending an empty value; if both fields are set, both keys go out.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(clueId)) {
            map.put("clueId", clueId);
        }
        return super.getMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.clueId);
    }

    /**
     * Must read the fields in the exact order writeToParcel wrote them, after the parent's own
     * state.
     */
    protected TopicDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.clueId = in.readString();
    }

    public static final Creator<TopicDetailParams> CREATOR = new Creator<TopicDetailParams>() {
        @Override
        public TopicDetailParams createFromParcel(Parcel source) {
            return new TopicDetailParams(source);
        }

        @Override
        public TopicDetailParams[] newArray(int size) {
            return new TopicDetailParams[size];
        }
    };
}
