/*
 * Carries the category list as a BaseResponse subclass. Parcelling writes the base fields and then
 * the list, and each MainMessageBean in it writes its own fields and nested item list in turn.
 */
package com.dravator.ydrm.dao.model.response.main;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * The notice categories with their counts and newest items.
 */
public class MainMessageResponse extends BaseResponse {
    private List<MainMessageBean> list;

    public MainMessageResponse() {
    }

    public List<MainMessageBean> getList() {
        return list;
    }

    public void setList(List<MainMessageBean> list) {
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

    protected MainMessageResponse(Parcel in) {
        super(in);
        // Reads with MainMessageBean.CREATOR, which calls that class's Parcel constructor for each
        // element; a list written as null comes back null.
        this.list = in.createTypedArrayList(MainMessageBean.CREATOR);
    }

    public static final Creator<MainMessageResponse> CREATOR = new Creator<MainMessageResponse>() {
        @Override
        public MainMessageResponse createFromParcel(Parcel source) {
            return new MainMessageResponse(source);
        }

        @Override
        public MainMessageResponse[] newArray(int size) {
            return new MainMessageResponse[size];
        }
    };
}
