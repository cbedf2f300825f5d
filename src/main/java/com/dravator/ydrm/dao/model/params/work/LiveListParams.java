/*
 * Carries a page number and a page size for a paged list request; both ints default to 0 until
 * set. getMap turns them into strings for the inherited map. The Parcel methods write them after
 * the base data so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveListParams extends BaseParam {

    private int pageNum;
    private int pageSize;

  
    public LiveListParams() {
    }

    /**
     * String.valueOf turns the ints into text, so an unset page number is sent as "0". For
     * example, pageNum 2 and pageSize 20 give "2" and "20".
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return super.getMap();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Writes base data, then pageNum, then pageSize, and the Parcel constructor reads the ints in
     * exactly this order. Swapping the two reads would exchange the values without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
    }

    protected LiveListParams(Parcel in) {
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveListParams> CREATOR = new Parcelable.Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel in) {
            return new LiveListParams(in);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };

    
}
