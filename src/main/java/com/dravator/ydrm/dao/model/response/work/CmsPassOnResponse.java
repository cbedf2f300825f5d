/*
 * Wraps a list of CmsPassOnBean records and moves it through a Parcel. The base part goes first,
 * then the list as a typed list rebuilt with CmsPassOnBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class CmsPassOnResponse extends BaseResponse {
    private List<CmsPassOnBean> list;

    public CmsPassOnResponse() {
    }

    public List<CmsPassOnBean> getList() {
        return list;
    }

    public void setList(List<CmsPassOnBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a count of -1 and comes back as null. An empty list comes back
        // as an empty list.
        dest.writeTypedList(this.list);
    }

    protected CmsPassOnResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CmsPassOnBean.CREATOR);
    }

    public static final Creator<CmsPassOnResponse> CREATOR = new Creator<CmsPassOnResponse>() {
        @Override
        public CmsPassOnResponse createFromParcel(Parcel source) {
            return new CmsPassOnResponse(source);
        }

        @Override
        public CmsPassOnResponse[] newArray(int size) {
            return new CmsPassOnResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
