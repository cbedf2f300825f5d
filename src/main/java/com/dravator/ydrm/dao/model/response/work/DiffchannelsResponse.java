/*
 * Holds a list of DiffchannelInfo entries as a BaseResponse that can pass through an Android
 * Parcel. writeToParcel writes the list with writeList, and CREATOR calls the Parcel constructor
 * to read it back.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class DiffchannelsResponse extends BaseResponse {

    private List<DiffchannelInfo> list;

    public DiffchannelsResponse() {
    }


    public List<DiffchannelInfo> getList() {
        return list;
    }

    public void setList(List<DiffchannelInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
    }

    protected DiffchannelsResponse(Parcel in) {
        // readList fills a list it is given rather than returning one, so an empty ArrayList is
        // made first. After unparcelling, list is therefore never null, even if a null list was
        // written.
        this.list = new ArrayList<>();
        in.readList(this.list, ShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiffchannelsResponse> CREATOR = new Parcelable.Creator<DiffchannelsResponse>() {
        @Override
        public DiffchannelsResponse createFromParcel(Parcel source) {
            return new DiffchannelsResponse(source);
        }

        @Override
        public DiffchannelsResponse[] newArray(int size) {
            return new DiffchannelsResponse[size];
        }
    };
}
