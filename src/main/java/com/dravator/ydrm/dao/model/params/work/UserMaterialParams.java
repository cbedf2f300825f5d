/*
 * Paging parameters for a material list: a page number and a page size. Both are turned into
 * strings for the map that getMap returns, and both are carried in a parcel as two ints.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserMaterialParams extends BaseParam {
    private int currentPage;
    private int pageSize;



    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public HashMap<String, String> getMap() {
        // String.valueOf turns the ints into text: for example, page 2 with size 20 gives "2" and
        // "20". Values never set are sent as "0".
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



    public static final Parcelable.Creator<UserMaterialParams> CREATOR = new Parcelable.Creator<UserMaterialParams>() {
        @Override
        public UserMaterialParams createFromParcel(Parcel source) {
            return new UserMaterialParams(source);
        }

        @Override
        public UserMaterialParams[] newArray(int size) {
            return new UserMaterialParams[size];
        }
    };


    public UserMaterialParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads currentPage and then pageSize, which matches this write order.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
    }

    protected UserMaterialParams(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
