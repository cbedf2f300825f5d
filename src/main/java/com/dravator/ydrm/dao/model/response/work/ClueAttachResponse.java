/*
 * Carries a list of AttachBean entries on top of the fields BaseResponse holds, and lets the whole
 * response travel through an Android Parcel. writeToParcel writes the base part first and then the
 * list. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ClueAttachResponse extends BaseResponse {


    private List<AttachBean> list;

    public List<AttachBean> getList() {
        return list;
    }

    public void setList(List<AttachBean> list) {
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

    public ClueAttachResponse() {
    }

    protected ClueAttachResponse(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // callers of getList must allow for null.
        this.list = in.createTypedArrayList(AttachBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueAttachResponse> CREATOR = new Parcelable.Creator<ClueAttachResponse>() {
        @Override
        public ClueAttachResponse createFromParcel(Parcel source) {
            return new ClueAttachResponse(source);
        }

        @Override
        public ClueAttachResponse[] newArray(int size) {
            return new ClueAttachResponse[size];
        }
    };
}
