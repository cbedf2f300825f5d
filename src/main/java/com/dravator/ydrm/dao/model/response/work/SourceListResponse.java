/*
 * Holds one page of SourceInfo items plus paging counters and moves them through an Android
 * Parcel. writeToParcel writes the list with writeList and then six ints: navigateFirstPage,
 * navigateLastPage, pageNum, pageSize, pages and total. The Parcel constructor reads them back in
 * that order. Neither side goes through the BaseResponse parcel methods, so only this class's own
 * fields travel.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SourceListResponse extends BaseResponse {


    private List<SourceInfo> list;

    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public List<SourceInfo> getList() {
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

    public void setList(List<SourceInfo> list) {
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

    public SourceListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element together with its type information, which is why the
        // reader only needs SourceInfo's class loader rather than a CREATOR.
        dest.writeList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }


    protected SourceListResponse(Parcel in) {
        // readList adds to the list it is given, so a new ArrayList is created first; the loader
        // lets each element be resolved as SourceInfo.
        this.list = new ArrayList();
        in.readList(this.list, SourceInfo.class.getClassLoader());
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<SourceListResponse> CREATOR = new Creator<SourceListResponse>() {
        @Override
        public SourceListResponse createFromParcel(Parcel source) {
            return new SourceListResponse(source);
        }

        @Override
        public SourceListResponse[] newArray(int size) {
            return new SourceListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
