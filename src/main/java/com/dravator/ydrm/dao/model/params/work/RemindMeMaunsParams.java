/*
 * Holds a keyword, a types string and paging values for a request. It turns them into a string map
 * of request parameters on top of what BaseParam supplies, and can be passed between Android
 * components as a Parcelable. Both the map and the parcel start from the base class and then add
 * this class's four fields. The write order in writeToParcel must match the read order in the
 * Parcel constructor.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class RemindMeMaunsParams extends BaseParam implements Parcelable {

    /**
     * pageNum and pageSize default to 0 when unset, so they are sent as "0" unless a setter is
     * called first.
     */
    private int pageNum;
    private int pageSize;
    private String keyword;
    private String types;




    public String getKeyword() {
        return keyword;
    }

    /**
     * Calls super.getMap() for its effect on the inherited map and ignores its return value, then
     * adds four keys. The ints become decimal text, so pageNum 3 is sent as "3". A null keyword or
     * types is stored as a null value, which HashMap permits.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("keyword", keyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("types",types);

        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTypes() {
        return types;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public RemindMeMaunsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base fields first, then keyword, pageNum, pageSize, types. This differs from the
     * field declaration order, and it is the order the Parcel constructor must read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.types);
    }

    /**
     * Lets BaseParam consume its part of the parcel first, then reads the four fields in the order
     * writeToParcel wrote them. Reordering either side would shift values into the wrong fields.
     */
    protected RemindMeMaunsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.types=in.readString();

    }

    /**
     * Android looks up this public static CREATOR field to rebuild the class from a Parcel and to
     * allocate arrays of it.
     */
    public static final Creator<RemindMeMaunsParams> CREATOR = new Creator<RemindMeMaunsParams>() {
        @Override
        public RemindMeMaunsParams createFromParcel(Parcel source) {
            return new RemindMeMaunsParams(source);
        }

        @Override
        public RemindMeMaunsParams[] newArray(int size) {
            return new RemindMeMaunsParams[size];
        }
    };
}
