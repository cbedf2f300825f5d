/*
 * Wraps a list of WorkDeptBean records as a parcelable response, writing the base fields and then
 * the typed list. Each element is rebuilt through WorkDeptBean.CREATOR, which in turn reads that
 * element's base fields and then its own fields.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class WorkDeptReponse extends BaseResponse {
    private List<WorkDeptBean> list;

    public WorkDeptReponse() {
    }

    /**
     * Android uses this static field to rebuild instances, and newArray returns an array of nulls.
     */
    public static final Creator<WorkDeptReponse> CREATOR = new Creator<WorkDeptReponse>() {
        @Override
        public WorkDeptReponse createFromParcel(Parcel in) {
            return new WorkDeptReponse(in);
        }

        @Override
        public WorkDeptReponse[] newArray(int size) {
            return new WorkDeptReponse[size];
        }
    };

    public List<WorkDeptBean> getList() {
        return list;
    }

    public void setList(List<WorkDeptBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the element count and then each element. A null list becomes -1, and the
        // constructor turns -1 back into null.
        dest.writeTypedList(this.list);
    }

    /**
     * Reads the base fields first to match super.writeToParcel, then reads the list.
     */
    protected WorkDeptReponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(WorkDeptBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
