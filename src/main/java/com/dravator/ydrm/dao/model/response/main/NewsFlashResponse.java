/*
 * A page of notices plus paging counters, as a BaseResponse subclass. Parcelling writes the base
 * fields, the list, then pageNum, pages and total, and the constructor reads them in that order.
 * Each list element is rebuilt through NewsFlashBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.main;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * A page of news-flash notices.
 */
public class NewsFlashResponse extends BaseResponse {
    private List<NewsFlashBean> list;
    /**
     * The counters are stored as given; this class does not check that pageNum is within pages or
     * that total matches the list size.
     */
    private int pageNum;
    private int pages;
    private int total;

    public NewsFlashResponse() {
    }

    public List<NewsFlashBean> getList() {
        return list;
    }

    public void setList(List<NewsFlashBean> list) {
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
        // The list must be written before the counters because the constructor reads it first.
        // Moving it would make createTypedArrayList read pageNum as a list length.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected NewsFlashResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewsFlashBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<NewsFlashResponse> CREATOR = new Creator<NewsFlashResponse>() {
        @Override
        public NewsFlashResponse createFromParcel(Parcel source) {
            return new NewsFlashResponse(source);
        }

        @Override
        public NewsFlashResponse[] newArray(int size) {
            return new NewsFlashResponse[size];
        }
    };
}
