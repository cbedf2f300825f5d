/*
 * Wraps a list of tag records together with base response data and moves them through Android
 * Parcels, base fields first and the list after them.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class MaterialTagResponse extends BaseResponse {

    private List<MaterialTagBean> list;

    public MaterialTagResponse() {
    }

    public List<MaterialTagBean> getList() {
        return list;
    }

    public void setList(List<MaterialTagBean> list) {
        this.list = list;
    }

    /**
     * Refills an existing instance: the base part is read first, then the list is replaced by a
     * fresh one built with MaterialTagBean.CREATOR, mirroring writeToParcel.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.list = in.createTypedArrayList(MaterialTagBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MaterialTagResponse(Parcel in) {
        super(in);
        // Same step as readFromParcel; a null list written with writeTypedList comes back as null.
        this.list = in.createTypedArrayList(MaterialTagBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaterialTagResponse> CREATOR = new Creator<MaterialTagResponse>() {
        @Override
        public MaterialTagResponse createFromParcel(Parcel source) {
            return new MaterialTagResponse(source);
        }

        @Override
        public MaterialTagResponse[] newArray(int size) {
            return new MaterialTagResponse[size];
        }
    };
}
