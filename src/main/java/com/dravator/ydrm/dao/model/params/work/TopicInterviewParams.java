/*
 * Builds the request map for one topic's interview tasks and carries it as a Parcel. getMap puts
 * id into the inherited map and returns super.getMap(), so any keys BaseListParams adds go out
 * with it. Parcelling writes the parent's state before id and reads them back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseListParams;

import java.util.HashMap;

/**
 * A page of the interview tasks of one topic.
 */
public class TopicInterviewParams extends BaseListParams {
    private String id;

    public TopicInterviewParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Put unconditionally, so a null id is sent as a null value rather than being left out.
        map.put("id", id);
        return super.getMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected TopicInterviewParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<TopicInterviewParams> CREATOR = new Creator<TopicInterviewParams>() {
        @Override
        public TopicInterviewParams createFromParcel(Parcel source) {
            return new TopicInterviewParams(source);
        }

        @Override
        public TopicInterviewParams[] newArray(int size) {
            return new TopicInterviewParams[size];
        }
    };
}
