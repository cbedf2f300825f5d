/*
 * Wraps a list of PaperReturnBean records on top of the BaseResponse fields and parcels both, base
 * fields first and the list after them. readFromParcel refills an existing object, while the
 * Parcel constructor builds a new one, and both read the same layout.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PaperReturnResponse extends BaseResponse {
    private List<PaperReturnBean> list;


    public List<PaperReturnBean> getList() {
        return list;
    }

    public void setList(List<PaperReturnBean> list) {
        this.list = list;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Reads the base fields, then replaces any existing list with a new one filled from the parcel.
        super.readFromParcel(in);
        list = new ArrayList<>();
        in.readList(list, PaperReturnBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element's class along with it, so that readList can rebuild the
        // elements.
        dest.writeList(this.list);
    }

    public PaperReturnResponse() {
    }

    protected PaperReturnResponse(Parcel in) {
        super(in);
        // The class loader lets readList find PaperReturnBean when it recreates each element.
        this.list = new ArrayList<PaperReturnBean>();
        in.readList(this.list, PaperReturnBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaperReturnResponse> CREATOR = new Parcelable.Creator<PaperReturnResponse>() {
        @Override
        public PaperReturnResponse createFromParcel(Parcel source) {
            return new PaperReturnResponse(source);
        }

        @Override
        public PaperReturnResponse[] newArray(int size) {
            return new PaperReturnResponse[size];
        }
    };
}
