/*
 * Carries a keyword and an id marked as not required. getMap adds both to the inherited map, and
 * the Parcelable methods write them after the base-class data in the order keyword, then id.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetTopContactParams extends BaseParam {
    private String keyword;
    private String id;// 非必传

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * id is added unconditionally despite being optional, so an unset id appears as the key "id"
     * with a null value rather than being left out.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("keyword", keyword);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // keyword is written before id, which is the reverse of the field declaration order. The
        // Parcel constructor reads them in this same order.
        dest.writeString(this.keyword);
        dest.writeString(this.id);
    }

    public GetTopContactParams() {
    }

    protected GetTopContactParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetTopContactParams> CREATOR = new Parcelable.Creator<GetTopContactParams>() {
        @Override
        public GetTopContactParams createFromParcel(Parcel source) {
            return new GetTopContactParams(source);
        }

        @Override
        public GetTopContactParams[] newArray(int size) {
            return new GetTopContactParams[size];
        }
    };
}
