/*
 * Carries one page of ReporterInterviewBean results together with paging numbers and an admin
 * flag, and parcels them after the BaseResponse part. The paging fields are stored as received. No
 * method computes pages from total and pageSize, or checks that pageNum lies between
 * navigateFirstPage and navigateLastPage. writeToParcel and the Parcel constructor share one
 * order: the list, then six ints, then the flag.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ReporterPlansResponse extends BaseResponse implements Parcelable {


    private List<ReporterInterviewBean> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * A boolean here, while ReporterBean keeps isAdmin as an int; its accessors are named isAdmin
     * and setAdmin.
     */
    private boolean isAdmin;

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public List<ReporterInterviewBean> getList() {
        return list;
    }

    public void setList(List<ReporterInterviewBean> list) {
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

    public ReporterPlansResponse() {
    }

    protected ReporterPlansResponse(Parcel in) {
        // BaseResponse reads its part first, matching the super.writeToParcel call at the top of
        // writeToParcel.
        super(in);
        this.list = in.createTypedArrayList(ReporterInterviewBean.CREATOR);
        // The six ints are read in the order they were written. Swapping two of them, for example
        // pageNum and pageSize, would silently exchange their values, since both are ints and no
        // read would fail.
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        // Any nonzero byte reads as true.
        this.isAdmin = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each list element is written through ReporterInterviewBean's own writeToParcel, so
        // changes to that class alter this layout too.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ReporterPlansResponse> CREATOR = new Creator<ReporterPlansResponse>() {
        @Override
        public ReporterPlansResponse createFromParcel(Parcel source) {
            return new ReporterPlansResponse(source);
        }

        @Override
        public ReporterPlansResponse[] newArray(int size) {
            return new ReporterPlansResponse[size];
        }
    };
}
