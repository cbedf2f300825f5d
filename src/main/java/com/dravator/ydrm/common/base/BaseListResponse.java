/*
 * Paging result that extends BaseResponse with page number, page size, total, page count and the
 * first and last navigable pages, and carries them through a Parcel after the base fields.
 */
package com.dravator.ydrm.common.base;

import android.os.Parcel;

public class BaseListResponse extends BaseResponse {

    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    private int navigateLastPage;
    private int navigateFirstPage;

    /**
     * Reads the base fields via super first, then six ints in writeToParcel's order: pageNum,
     * pageSize, pages, total, navigateLastPage, navigateFirstPage; pages precedes total, so
     * changing one side alone would silently swap those values.
     */
    protected BaseListResponse(Parcel in) {
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        total = in.readInt();
        navigateLastPage = in.readInt();
        navigateFirstPage = in.readInt();
    }

    public BaseListResponse() {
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

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        pageNum = source.readInt();
        pageSize = source.readInt();
        pages = source.readInt();
        total = source.readInt();
        navigateLastPage = source.readInt();
        navigateFirstPage = source.readInt();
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
        // super writes first so the base fields lead the stream, matching the super call at the
        // start of both readers.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.navigateFirstPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
