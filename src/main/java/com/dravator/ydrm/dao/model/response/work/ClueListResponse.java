/*
 * Carries one page of ClueBean entries plus the paging numbers returned with it: first and last
 * navigation page, current page number, page size, page count and total. It extends BaseResponse
 * and writes the base fields first, then the list, then the six ints. The Parcel constructor reads
 * them back in that same order. No paging value is computed here; each is stored as received
 * through its setter.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ClueListResponse extends BaseResponse {

    private List<ClueBean> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public List<ClueBean> getList() {
        return list;
    }

    public void setList(List<ClueBean> list) {
        this.list = list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public ClueListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written before the ints, so the reading constructor must create it first.
        // Swapping them would make the int reads consume the list's count and items.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    /**
     * Six readInt calls follow the list in the written order, navigateFirstPage through total. For
     * example, dropping the pageSize read would leave pages holding the page size and total
     * holding the page count.
     */
    protected ClueListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ClueBean.CREATOR);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ClueListResponse> CREATOR = new Parcelable.Creator<ClueListResponse>() {
        @Override
        public ClueListResponse createFromParcel(Parcel source) {
            return new ClueListResponse(source);
        }

        @Override
        public ClueListResponse[] newArray(int size) {
            return new ClueListResponse[size];
        }
    };
}
