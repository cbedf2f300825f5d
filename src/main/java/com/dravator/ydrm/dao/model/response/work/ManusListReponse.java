/*
 * Holds one page of manuscript items with its paging figures and parcels them after the
 * BaseResponse part. The ManusItemBean list is written first through writeTypedList, which
 * marshals each item with that item's own writeToParcel, and six paging ints follow. The Parcel
 * constructor rebuilds the list through ManusItemBean.CREATOR, then reads the ints in the same
 * order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ManusListReponse extends BaseResponse {

    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private List<ManusItemBean> list;

    public List<ManusItemBean> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ManusItemBean> list) {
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

    public ManusListReponse() {
    }

    /**
     * Writes the base part, then the list, then navigateFirstPage, navigateLastPage, pageNum,
     * pageSize, pages and total; the constructor below must mirror this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    /**
     * super(in) runs first so the base class reads its own part. createTypedArrayList returns null
     * when a null list was written, so getList can be null after unmarshalling.
     */
    protected ManusListReponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ManusItemBean.CREATOR);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild this page and arrays of it.
     */
    public static final Creator<ManusListReponse> CREATOR = new Creator<ManusListReponse>() {
        @Override
        public ManusListReponse createFromParcel(Parcel source) {
            return new ManusListReponse(source);
        }

        @Override
        public ManusListReponse[] newArray(int size) {
            return new ManusListReponse[size];
        }
    };
}
