/*
 * Carries an id and a source string into a request map, and through a Parcel that holds just these
 * two strings.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShareParams extends BaseParam implements Parcelable {


    private String source;
    private String id;

    public String getId() {
        return id;
    }

    /**
     * Adds id and source before calling super.getMap(), and returns that call's result.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
        map.put("source", source);
        return super.getMap();
    }

    public String getSource() {
        return source;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ShareParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes source then id; the Parcel constructor reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.id);
    }

    /**
     * Reads source then id, matching writeToParcel. BaseParam's no-argument constructor runs
     * implicitly here, since no super call is written.
     */
    protected ShareParams(Parcel in) {
        this.source = in.readString();
        this.id = in.readString();
    }

    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel source) {
            return new ShareParams(source);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}
