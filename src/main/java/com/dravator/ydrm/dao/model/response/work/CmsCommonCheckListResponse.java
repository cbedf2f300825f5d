/*
 * Wraps a list of CmsCommonCheckResponse items for transport through an Android Parcel, writing
 * the base part first and then the list as a typed list.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class CmsCommonCheckListResponse extends BaseResponse {
    private List<CmsCommonCheckResponse> list ;

    public CmsCommonCheckListResponse() {
    }

    public List<CmsCommonCheckResponse> getList() {
        return list;
    }

    public void setList(List<CmsCommonCheckResponse> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores a count and then each item. A null list is written as a count of
        // -1, and the constructor reads it back as null.
        dest.writeTypedList(this.list);
    }

    protected CmsCommonCheckListResponse(Parcel in) {
        super(in);
        // Uses the item type's CREATOR to rebuild each element in the order it was written.
        this.list = in.createTypedArrayList(CmsCommonCheckResponse.CREATOR);
    }

    public static final Creator<CmsCommonCheckListResponse> CREATOR = new Creator<CmsCommonCheckListResponse>() {
        @Override
        public CmsCommonCheckListResponse createFromParcel(Parcel source) {
            return new CmsCommonCheckListResponse(source);
        }

        @Override
        public CmsCommonCheckListResponse[] newArray(int size) {
            return new CmsCommonCheckListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
