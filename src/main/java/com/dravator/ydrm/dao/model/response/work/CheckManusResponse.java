/*
 * Holds one page of CheckManusBean items together with paging numbers, layered on BaseResponse.
 * writeToParcel writes the parent data, then the list via writeTypedList, then six ints. The
 * Parcel constructor rebuilds the list with CheckManusBean.CREATOR and reads the ints in the same
 * order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class CheckManusResponse extends BaseResponse {

    private List<CheckManusBean> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    /**
     * The paging ints are stored as received. Nothing here checks them against each other or
     * against the list size, and pages is not derived from total and pageSize.
     */
    private int total;

    public List<CheckManusBean> getList() {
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

    public void setList(List<CheckManusBean> list) {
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then calls each bean's own writeToParcel, so
        // every item also carries its own BaseResponse data.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected CheckManusResponse(Parcel in) {
        super(in);
        // Must come before the int reads because the list was written first; a null list reads
        // back as null.
        this.list = in.createTypedArrayList(CheckManusBean.CREATOR);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public CheckManusResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckManusResponse> CREATOR = new Creator<CheckManusResponse>() {
        @Override
        public CheckManusResponse createFromParcel(Parcel source) {
            return new CheckManusResponse(source);
        }

        @Override
        public CheckManusResponse[] newArray(int size) {
            return new CheckManusResponse[size];
        }
    };
}
