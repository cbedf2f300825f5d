/*
 * Carries a page of interview plan entries with a boolean flag and six int paging counters, and
 * writes and reads them through an Android Parcel. The base fields go first, then the flag, the
 * list and the counters, and the private Parcel constructor reads them back in that same order.
 * Only CREATOR can reach that constructor from outside the class.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicInterviewBean extends BaseResponse {

    private boolean isAdmin;
    private List<InterviewListPlanBean> list;
    /**
     * The paging counters are kept exactly as they are set, and nothing here checks them against
     * each other or against the size of the list.
     */
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public List<InterviewListPlanBean> getList() {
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

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setList(List<InterviewListPlanBean> list) {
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

    /**
     * Android calls this through the Parcelable contract, and it is the only outside path to the
     * private Parcel constructor.
     */
    public static final Creator<TopicInterviewBean> CREATOR = new Creator<TopicInterviewBean>() {
        @Override
        public TopicInterviewBean createFromParcel(Parcel in) {
            return new TopicInterviewBean(in);
        }

        @Override
        public TopicInterviewBean[] newArray(int size) {
            return new TopicInterviewBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        // A null list is written with a count of -1, so after reading it is still null rather than
        // empty.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public TopicInterviewBean() {
    }

    /**
     * Base fields are read first through super(in), which matches the super.writeToParcel call at
     * the start of writeToParcel.
     */
    private TopicInterviewBean(Parcel in) {
        super(in);
        this.isAdmin = in.readByte() != 0;
        this.list = in.createTypedArrayList(InterviewListPlanBean.CREATOR);
        // The six ints come back in write order, and swapping any two would give one counter the
        // value of another.
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    /**
     * Returning 0 says the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
