/*
 * Builds the request fields for the reporter map filter and carries them between components as a
 * Parcelable. getMap adds type, and keyword when it is set, to the inherited map, then returns
 * BaseParam's result. writeToParcel and the Parcel constructor move the base part first and then
 * this class's fields in the same order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Filter for the reporter positions on the map: reporter type and a name keyword.
 */
public class MapParams extends BaseParam {
    private int type;
    private String keyword;

    public MapParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("type", String.valueOf(type));
        // TextUtils.isEmpty is true for both null and "", so type 2 with keyword "" gives only
        // "type" → "2", and no "keyword" entry.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return super.getMap();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
        // The base fields go first. MapParams(Parcel) calls super(in) before it reads type and
        // then keyword, so both sides must keep this exact order or the fields shift.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.keyword);
    }

    protected MapParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.keyword = in.readString();
    }

    public static final Creator<MapParams> CREATOR = new Creator<MapParams>() {
        @Override
        public MapParams createFromParcel(Parcel source) {
            return new MapParams(source);
        }

        @Override
        public MapParams[] newArray(int size) {
            return new MapParams[size];
        }
    };
}
