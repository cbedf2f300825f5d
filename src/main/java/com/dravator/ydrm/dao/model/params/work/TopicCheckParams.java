/*
 * Packs a review decision on topics for a request and for Parcel transport. getMap writes ids and
 * state into the inherited map and then returns BaseParam's result. writeToParcel and the Parcel
 * constructor exchange the base part first, then ids and state, in matching order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Review decision on topics: comma-separated ids and the new state.
 */
public class TopicCheckParams extends BaseParam {
    private String ids;
    private int state;

    public TopicCheckParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // ids goes in as given, so a null ids becomes a null value under "ids". state is turned
        // into a string, so 1 becomes "1", and it is 0 when setState was never called.
        map.put("ids", ids);
        map.put("state", String.valueOf(state));
        return super.getMap();
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // MapParams-style ordering applies here too: TopicCheckParams(Parcel) reads the base part,
        // then ids, then state, and any change on one side must be made on the other.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
        dest.writeInt(this.state);
    }

    protected TopicCheckParams(Parcel in) {
        super(in);
        this.ids = in.readString();
        this.state = in.readInt();
    }

    public static final Creator<TopicCheckParams> CREATOR = new Creator<TopicCheckParams>() {
        @Override
        public TopicCheckParams createFromParcel(Parcel source) {
            return new TopicCheckParams(source);
        }

        @Override
        public TopicCheckParams[] newArray(int size) {
            return new TopicCheckParams[size];
        }
    };
}
