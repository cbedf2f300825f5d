/*
 * Carries one page of ContentBean entries together with six integer paging values, and parcels
 * them for passing between Android components. writeToParcel emits the list followed by the six
 * ints, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ContentListResponse extends BaseResponse {

    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * ContentBean elements are not parcelled with a typed creator but through writeList, which
     * tags each element with its type.
     */
    private List<ContentBean> list;

    public ContentListResponse() {
    }


    /**
     * Returns the stored list itself; after unparcelling it is never null, because the Parcel
     * constructor creates the list before reading into it.
     */
    public List<ContentBean> getList() {
        return this.list;
    }

    public int getNavigateFirstPage() {
        return this.navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return this.navigateLastPage;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPages() {
        return this.pages;
    }

    public int getTotal() {
        return this.total;
    }


    public void setList(List<ContentBean> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList hands each element to Parcel.writeValue, so every ContentBean must be of a
        // type that method can write; the list goes first, ahead of the paging ints.
        dest.writeList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected ContentListResponse(Parcel in) {
        // readList fills an existing list rather than returning one, so an empty ArrayList is
        // created first; ContentBean's class loader resolves the elements' recorded class names.
        this.list = new ArrayList<ContentBean>();
        in.readList(this.list, ContentBean.class.getClassLoader());
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ContentListResponse> CREATOR = new Parcelable.Creator<ContentListResponse>() {
        public ContentListResponse createFromParcel(Parcel source) {
            return new ContentListResponse(source);
        }

        public ContentListResponse[] newArray(int size) {
            return new ContentListResponse[size];
        }
    };
}
