/*
 * Holds one page of a live-stream list response and moves it through Android Parcels. The outer
 * class carries a status code, a page number, a page count and a list of NewLiveDataBean. It also
 * carries a nested ValueBean with its own paging counters and a list of LiveDataBean.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order, with ValueBean written as one nested Parcelable in the middle of the stream.
 * Any added field must therefore take the same position in both methods.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class LiveListResponse extends BaseResponse {

    private ValueBean value;
    private int        code;
    private List<NewLiveDataBean> list;
    private int        pageNum;
    private int        pages;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. The reads must match that write
     * order exactly (int, nested ValueBean, typed list, int, int), because a Parcel has no field
     * names and a misaligned read silently shifts every later value.
     */
    protected LiveListResponse(Parcel in) {
        code = in.readInt();
        // ValueBean's class loader is passed so the nested Parcelable's class can be resolved on
        // unmarshalling; a value written as null comes back as null.
        value = in.readParcelable(ValueBean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so getList
        // can return null after a round trip.
        list = in.createTypedArrayList(NewLiveDataBean.CREATOR);
        pageNum = in.readInt();
        pages = in.readInt();
    }

    public int getCode() {
        return code;
    }

    public List<NewLiveDataBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<NewLiveDataBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }


    /**
     * Empty constructor for building an instance and filling it through the setters.
     */
    public LiveListResponse() {
    }


    /**
     * Writes five values in the order the Parcel constructor reads them, and passes the flags on
     * to the nested ValueBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeParcelable(value, flags);
        dest.writeTypedList(list);
        dest.writeInt(pageNum);
        dest.writeInt(pages);
    }

    @Override
    public int describeContents() {
        // Zero declares that the marshalled form carries no file descriptors.
        return 0;
    }

    /**
     * Factory that Android uses to unmarshal this type; createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<LiveListResponse> CREATOR = new Creator<LiveListResponse>() {
        @Override
        public LiveListResponse createFromParcel(Parcel in) {
            return new LiveListResponse(in);
        }

        @Override
        public LiveListResponse[] newArray(int size) {
            return new LiveListResponse[size];
        }
    };

    /**
     * Nested paging block of five int counters and a list of LiveDataBean, marshalled on its own
     * so it can be written as a single Parcelable inside the outer response.
     */
    public static class ValueBean implements Parcelable {

        private int              pageIndex;
        private int              pageSize;
        private int              pageTotal;
        private int              amount;
        private int              startIndex;
        private List<LiveDataBean> data;

        public ValueBean() {
        }

        public int getAmount() {
            return amount;
        }

        public List<LiveDataBean> getData() {
            return data;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setData(List<LiveDataBean> data) {
            this.data = data;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The five ints go first and the list goes last; the Parcel constructor below relies on
         * this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pageIndex);
            dest.writeInt(pageSize);
            dest.writeInt(pageTotal);
            dest.writeInt(amount);
            dest.writeInt(startIndex);
            dest.writeTypedList(data);
        }

        /**
         * Reads pageIndex, pageSize, pageTotal, amount and startIndex in write order, then the
         * list; a list that was written as null reads back as null.
         */
        protected ValueBean(Parcel in) {
            pageIndex = in.readInt();
            pageSize = in.readInt();
            pageTotal = in.readInt();
            amount = in.readInt();
            startIndex = in.readInt();
            data = in.createTypedArrayList(LiveDataBean.CREATOR);
        }

        public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel in) {
                return new ValueBean(in);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };
    }


}
