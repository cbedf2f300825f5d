/*
 * Adds a list of WorkListBean entries to BaseListResponse and makes it parcelable. The base list
 * fields are written first and then the typed list. Data can come back through the protected
 * constructor for a new object or through readFromParcel for an existing one, and both read the
 * base fields first and then the list.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseListResponse;
import com.dravator.ydrm.dao.model.work.WorkListBean;

import java.util.List;

public class WorkListResponse extends BaseListResponse {

    private List<WorkListBean> list;

    public WorkListResponse() {
    }

    public List<WorkListBean> getList() {
        return list;
    }

    /**
     * Fills an existing instance: the base fields first, then the list. A -1 count written for a
     * null list gives null again.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.list = in.createTypedArrayList(WorkListBean.CREATOR);
    }


    public void setList(List<WorkListBean> list) {
        this.list = list;
    }


    /**
     * Android builds new instances through this field, which uses the constructor path, not
     * readFromParcel.
     */
    public static final Creator<WorkListResponse> CREATOR = new Creator<WorkListResponse>() {
        @Override
        public WorkListResponse createFromParcel(Parcel in) {
            return new WorkListResponse(in);
        }

        @Override
        public WorkListResponse[] newArray(int size) {
            return new WorkListResponse[size];
        }
    };


    /**
     * The base fields come first, so both read paths have to call the superclass before they read
     * the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * Matches readFromParcel step for step, but starts from super(in) because this object is new.
     */
    protected WorkListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(WorkListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
