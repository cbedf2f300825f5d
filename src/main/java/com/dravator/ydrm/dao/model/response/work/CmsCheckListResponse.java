/*
 * Carries a list of CmsCheckPersonBean entries on top of BaseResponse and makes the response
 * parcelable. The base fields are written and read first, then the list, so writeToParcel and the
 * Parcel constructor stay in step.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class CmsCheckListResponse extends BaseResponse {


    private List<CmsCheckPersonBean> list;

    public List<CmsCheckPersonBean> getList() {
        return list;
    }

    public void setList(List<CmsCheckPersonBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public CmsCheckListResponse() {
    }

    protected CmsCheckListResponse(Parcel in) {
        super(in);
        // Each entry is rebuilt by CmsCheckPersonBean.CREATOR. A list written as null reads back
        // as null, and an empty list reads back as empty.
        this.list = in.createTypedArrayList(CmsCheckPersonBean.CREATOR);
    }

    public static final Parcelable.Creator<CmsCheckListResponse> CREATOR = new Parcelable.Creator<CmsCheckListResponse>() {
        @Override
        public CmsCheckListResponse createFromParcel(Parcel source) {
            return new CmsCheckListResponse(source);
        }

        @Override
        public CmsCheckListResponse[] newArray(int size) {
            return new CmsCheckListResponse[size];
        }
    };
}
