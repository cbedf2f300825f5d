/*
 * Holds the query for a paged manuscript list and turns it into string request parameters through
 * getMap. It also carries the query between Android components as a Parcelable. getMap lets
 * BaseParam work on the shared map first, then adds keyword, types, a state list and the page
 * values. writeToParcel and the Parcel constructor must keep the same field order, starting with
 * the BaseParam part, or values land in the wrong fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MyMaunsParams extends BaseParam {
    /**
     * Rebuilds instances from a parcel through the protected constructor; Android looks it up by
     * the name CREATOR.
     */
    public static final Parcelable.Creator<MyMaunsParams> CREATOR = new Parcelable.Creator<MyMaunsParams>() {
        @Override
        public MyMaunsParams createFromParcel(Parcel in) {
            return new MyMaunsParams(in);
        }

        @Override
        public MyMaunsParams[] newArray(int size) {
            return new MyMaunsParams[size];
        }
    };
    private String keyword;
    private String types;
    private String state;
    private String userId;
    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs first, so the keys put below go into map after whatever BaseParam
        // adds and replace any entry with the same key.
        super.getMap();
        map.put("keyword", keyword);
        map.put("types", types);
        // the state filter is fixed here rather than taken from the state field
        map.put("state", "0,1,2,3,4");
        // Ints are sent as decimal text, so an unset pageNum or pageSize goes out as "0" and
        // pageNum 3 goes out as "3".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        // userId is written second, between keyword and types, and the constructor reads it at the
        // same spot.
        dest.writeString(this.userId);
        dest.writeString(this.types);
        dest.writeString(this.state);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public MyMaunsParams() {
    }

    protected MyMaunsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.userId = in.readString();
        this.types = in.readString();
        this.state = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
