/*
 * Holds a list of music items with a single paging value, navigateLastPage. It parcels them after
 * the base-class data: the list first, then the int.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class MusicListResponse extends BaseResponse {

    /**
     * Stored as received; nothing here relates it to the size of list.
     */
    private int navigateLastPage;
    private List<MusicItemBean> list;

    public MusicListResponse() {
    }

    public List<MusicItemBean> getList() {
        return list;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setList(List<MusicItemBean> list) {
        this.list = list;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateLastPage);
    }

    /**
     * Reads the list before navigateLastPage because writeToParcel writes them in that order.
     * MusicItemBean.CREATOR must itself read back exactly what MusicItemBean writes.
     */
    protected MusicListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MusicItemBean.CREATOR);
        this.navigateLastPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicListResponse> CREATOR = new Creator<MusicListResponse>() {
        @Override
        public MusicListResponse createFromParcel(Parcel source) {
            return new MusicListResponse(source);
        }

        @Override
        public MusicListResponse[] newArray(int size) {
            return new MusicListResponse[size];
        }
    };
}
