package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @describe: 媒体库列表参数
 */

public class MediaListParams extends BaseParam {

    /**
     * Both ints default to 0 until their setters are called.
     */
    private int currentPage;
    private int pageSize;


    public MediaListParams() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * For example, currentPage 3 and pageSize 15 become "3" and "15". The entries are put before
     * the base getMap runs, and the map it returns is passed back.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        return super.getMap();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields come first, then currentPage and pageSize; the Parcel constructor reads
        // them in that order.
        super.writeToParcel(dest, flags);
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
    }

    /**
     * Reads base data, then currentPage, then pageSize. Both are ints, so a swapped order would
     * exchange them without any error.
     */
    protected MediaListParams(Parcel in) {
        super(in);
        currentPage = in.readInt();
        pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaListParams> CREATOR = new Parcelable.Creator<MediaListParams>() {
        @Override
        public MediaListParams createFromParcel(Parcel in) {
            return new MediaListParams(in);
        }

        @Override
        public MediaListParams[] newArray(int size) {
            return new MediaListParams[size];
        }
    };
}
