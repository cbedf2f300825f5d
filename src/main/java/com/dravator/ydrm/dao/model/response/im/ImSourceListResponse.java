/*
 * Holds one page of team materials with its paging numbers and carries it as a Parcel.
 * writeToParcel writes the parent's state, the list, and then pageNum, pages and total. The Parcel
 * constructor reads them back in that order and rebuilds each item with ImSourceInfo.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.im;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * A page of team materials.
 */
public class ImSourceListResponse extends BaseResponse {
    private List<ImSourceInfo> list;
    private int pageNum;
    private int pages;
    /**
     * pageNum, pages and total are stored as given; nothing here checks that pageNum lies within 1
     * to pages.
     */
    private int total;

    public ImSourceListResponse() {
    }

    public List<ImSourceInfo> getList() {
        return list;
    }

    public void setList(List<ImSourceInfo> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each item through ImSourceInfo.writeToParcel; a null list is
        // written as null, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected ImSourceListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ImSourceInfo.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<ImSourceListResponse> CREATOR = new Creator<ImSourceListResponse>() {
        @Override
        public ImSourceListResponse createFromParcel(Parcel source) {
            return new ImSourceListResponse(source);
        }

        @Override
        public ImSourceListResponse[] newArray(int size) {
            return new ImSourceListResponse[size];
        }
    };
}
