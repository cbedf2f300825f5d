/*
 * Holds a search keyword for listing checkers, set through the one-argument constructor or the
 * setter. The keyword is sent as a single "keyword" map entry, or written to a Parcel after the
 * base state.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckerListParam extends BaseParam {

    private String keyword;

    /**
     * The base part is built by its no-argument constructor; this constructor only records the
     * keyword.
     */
    public CheckerListParam(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("keyword", keyword);
        return map;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Reads one string into keyword from the parcel's current position; unlike the Parcel
     * constructor, it does not read base state first.
     */
    public void readFromParcel(Parcel parcel) {
        keyword = parcel.readString();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CheckerListParam() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(keyword);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Base state is read before the keyword, the same order writeToParcel uses.
     */
    protected CheckerListParam(Parcel in) {
        super(in);
        keyword = in.readString();
    }

    public static final Parcelable.Creator<CheckerListParam> CREATOR = new Parcelable.Creator<CheckerListParam>() {
        @Override
        public CheckerListParam createFromParcel(Parcel source) {
            return new CheckerListParam(source);
        }

        @Override
        public CheckerListParam[] newArray(int size) {
            return new CheckerListParam[size];
        }
    };
}
