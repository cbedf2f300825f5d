/*
 * Paging request parameters. getMap adds the read value, the page number and the page size to the
 * inherited map, the two ints as decimal strings, and returns that map. The same three fields are
 * parcelled after the base data in the order read, pageNum, pageSize, and the Parcel constructor
 * reads them back in that order.
 */
package com.dravator.ydrm.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsFlashParams extends BaseParam {
    private String read;
    private int pageNum;
    private int pageSize;

    public NewsFlashParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("read", read);
        // Unset ints default to 0, so a fresh object sends pageNum=0 and pageSize=0; after
        // setPageNum(2) and setPageSize(20) the values are "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Returns the shared map field directly, not the value super.getMap() returned.
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRead() {
        return read;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRead(String read) {
        this.read = read;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.read);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected NewsFlashParams(Parcel in) {
        super(in);
        this.read = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<NewsFlashParams> CREATOR = new Parcelable.Creator<NewsFlashParams>() {
        @Override
        public NewsFlashParams createFromParcel(Parcel source) {
            return new NewsFlashParams(source);
        }

        @Override
        public NewsFlashParams[] newArray(int size) {
            return new NewsFlashParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
