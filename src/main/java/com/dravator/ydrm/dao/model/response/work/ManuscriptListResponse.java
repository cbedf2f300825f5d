/*
 * Holds one page of manuscript entries plus six paging counters, and carries them across Android
 * Parcel boundaries. Setters or the no-arg constructor fill an instance. writeToParcel and the
 * private Parcel constructor must handle the fields in one fixed sequence: the base-class data,
 * then the list, then the six counters. Outside the class, CREATOR is the only way to reach that
 * constructor.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ManuscriptListResponse extends BaseResponse {

    /**
     * The counters are stored exactly as received; nothing here checks that pageNum lies within
     * pages or that list holds pageSize items.
     */
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * May be null; writeTypedList and createTypedArrayList keep a null list apart from an empty
     * one, so null survives the parcel round trip.
     */
    private List<ManuscriptBean> list;

    public List<ManuscriptBean> getList() {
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

    public void setList(List<ManuscriptBean> list) {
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
        // Base-class data goes first, matching the super(in) call that opens the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // The list follows the base fields, so the constructor must read it at the same point;
        // reading the ints first would take list data as counter values.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public ManuscriptListResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a field added to one method must
     * be added at the same position in the other.
     */
    private ManuscriptListResponse(Parcel in) {
        super(in);
        // ManuscriptBean.CREATOR rebuilds each element, so ManuscriptBean's own write and read
        // must also match.
        this.list = in.createTypedArrayList(ManuscriptBean.CREATOR);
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

    public static final Parcelable.Creator<ManuscriptListResponse> CREATOR = new Parcelable.Creator<ManuscriptListResponse>() {
        @Override
        public ManuscriptListResponse createFromParcel(Parcel source) {
            return new ManuscriptListResponse(source);
        }

        @Override
        public ManuscriptListResponse[] newArray(int size) {
            return new ManuscriptListResponse[size];
        }
    };
}
