/*
 * Adds paging fields to BaseParam's request parameters: getMap writes pageNum and pageSize into
 * the shared map before the base class adds its common entries. Parcel writes append the two ints
 * after the base fields.
 */
package com.dravator.ydrm.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

public class BaseListParams extends BaseParam {


    protected int pageNum;

    protected int pageSize;

    public BaseListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both values go in as decimal strings, so unset fields give "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        // super.getMap() adds the timestamp, appId and login entries to this same map and returns
        // it, so the paging keys stay in the result.
        return super.getMap();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Reads only the two paging ints from the parcel's current position; unlike the Parcel
     * constructor, it does not read the base fields first.
     */
    public void readFromParcel(Parcel in) {
        pageNum = in.readInt();
        pageSize = in.readInt();

    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching the order the Parcel constructor reads back.
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
    }


    protected BaseListParams(Parcel in) {
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();

    }
}
