/*
 * Wraps a list of SiteInfoResponse items after the BaseResponse fields and parcels it as a typed
 * list. It writes the base fields and then the list, and reads them back in that order through
 * SiteInfoResponse.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class SiteListBean extends BaseResponse implements Parcelable {

    private List<SiteInfoResponse> list;

    public List<SiteInfoResponse> getList() {
        return list;
    }

    public void setList(List<SiteInfoResponse> list) {
        this.list = list;
    }

    public SiteListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores no class names, so reading needs the element CREATOR; a null list
        // is written as a marker and comes back as null.
        dest.writeTypedList(this.list);
    }


    protected SiteListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(SiteInfoResponse.CREATOR);
    }

    public static final Creator<SiteListBean> CREATOR = new Creator<SiteListBean>() {
        @Override
        public SiteListBean createFromParcel(Parcel source) {
            return new SiteListBean(source);
        }

        @Override
        public SiteListBean[] newArray(int size) {
            return new SiteListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
