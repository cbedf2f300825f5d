/*
 * Request parameters that name one notice by its id. getMap adds the id to the inherited map after
 * super.getMap() has run, and the id is parcelled after the base data.
 */
package com.dravator.ydrm.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class NoticeParams extends BaseParam {

    /***
     * id : string   notice id
     */

    private String id;


    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id is stored as a null value, since HashMap accepts null values.
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must match the private Parcel constructor, which reads the base data and then this
        // single string.
        dest.writeString(this.id);
    }

    public NoticeParams() {
    }

    private NoticeParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<NoticeParams> CREATOR = new Parcelable.Creator<NoticeParams>() {
        @Override
        public NoticeParams createFromParcel(Parcel source) {
            return new NoticeParams(source);
        }

        @Override
        public NoticeParams[] newArray(int size) {
            return new NoticeParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
