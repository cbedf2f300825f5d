/*
 * Carries a list of ShareUserBean items on top of the BaseResponse fields and moves it through an
 * Android Parcel. writeToParcel writes the base fields first and then the list with writeList.
 * Both the Parcel constructor and readFromParcel read the base fields and then the list in that
 * same order, so the two sides must stay in step.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ShareUserListResponse extends BaseResponse {


    private List<ShareUserBean> list;

    public List<ShareUserBean> getList() {
        return list;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // A new list is built each time because readList adds entries to the list it is given;
        // reusing the old one would mix earlier entries with the parcelled ones.
        list = new ArrayList();
        source.readList(list, ShareUserBean.class.getClassLoader());
    }

    public void setList(List<ShareUserBean> list) {
        this.list = list;
    }

    public ShareUserListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }


    protected ShareUserListResponse(Parcel in) {
        super(in);
        list = new ArrayList();
        in.readList(list, ShareUserBean.class.getClassLoader());
    }

    public static final Creator<ShareUserListResponse> CREATOR = new Creator<ShareUserListResponse>() {
        @Override
        public ShareUserListResponse createFromParcel(Parcel source) {
            return new ShareUserListResponse(source);
        }

        @Override
        public ShareUserListResponse[] newArray(int size) {
            return new ShareUserListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
