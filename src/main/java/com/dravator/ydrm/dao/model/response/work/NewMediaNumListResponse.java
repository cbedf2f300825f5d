/*
 * Holds one page of NewMediaListResponse items together with paging data: page number, page size,
 * page count, total, and the first and last page of the navigation range. Values are stored as
 * received, and getList returns the stored list itself, so callers share it. writeToParcel puts
 * the list first and then the six ints, and the Parcel constructor reads them in the same order,
 * rebuilding items through NewMediaListResponse.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class NewMediaNumListResponse extends BaseResponse{

    private int navigateFirstPage;
    private int navigateLastPage;
    /**
     * Nothing here checks that pageNum lies between navigateFirstPage and navigateLastPage, or
     * that pages agrees with total and pageSize.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private List<NewMediaListResponse> list;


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

    public List<NewMediaListResponse> getList() {
        return list;
    }

    public void setList(List<NewMediaListResponse> list) {
        this.list = list;
    }

    public NewMediaNumListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each item's own parcel form. A null list is
        // written as -1, which createTypedArrayList turns back into null, and an empty list comes
        // back empty.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected NewMediaNumListResponse(Parcel in) {
        this.list = in.createTypedArrayList(NewMediaListResponse.CREATOR);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<NewMediaNumListResponse> CREATOR = new Creator<NewMediaNumListResponse>() {
        @Override
        public NewMediaNumListResponse createFromParcel(Parcel source) {
            return new NewMediaNumListResponse(source);
        }

        @Override
        public NewMediaNumListResponse[] newArray(int size) {
            return new NewMediaNumListResponse[size];
        }
    };

}
