/*
 * Holds one page of RelationPlanBean results plus paging numbers (total, pages, page size, current
 * page, and the first and last navigable pages) on top of the BaseResponse fields. The values are
 * stored as set; nothing here computes pages from total or pageSize. writeToParcel writes the base
 * part, six ints, then the list as a typed list, and the Parcel constructor reads them back in
 * that exact order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class RelationPlansResponse extends BaseResponse {
    private int navigateFirstPage;
    private int total;
    private int pages;
    private int pageSize;
    private int navigateLastPage;
    private int pageNum;
    private List<RelationPlanBean> list;

    public List<RelationPlanBean> getList() {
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

    public void setList(List<RelationPlanBean> list) {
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
        // Six ints follow the base fields. Swapping two of them here without changing the
        // constructor would silently swap their values, since every entry has the same type and
        // size.
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.total);
        dest.writeInt(this.pages);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        // A typed list carries no class names; RelationPlanBean.CREATOR rebuilds each element, and
        // a null list reads back as null.
        dest.writeTypedList(this.list);
    }

    public RelationPlansResponse() {
    }

    protected RelationPlansResponse(Parcel in) {
        super(in);
        this.navigateFirstPage = in.readInt();
        this.total = in.readInt();
        this.pages = in.readInt();
        this.pageSize = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        // Reads the list last, to match writeToParcel.
        this.list = in.createTypedArrayList(RelationPlanBean.CREATOR);
    }

    public static final Parcelable.Creator<RelationPlansResponse> CREATOR = new Parcelable.Creator<RelationPlansResponse>() {
        @Override
        public RelationPlansResponse createFromParcel(Parcel source) {
            return new RelationPlansResponse(source);
        }

        @Override
        public RelationPlansResponse[] newArray(int size) {
            return new RelationPlansResponse[size];
        }
    };
}
