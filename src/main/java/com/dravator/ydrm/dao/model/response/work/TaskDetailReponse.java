/*
 * Carries two typed lists, ManusItemBean entries and AttachBean materials, after the BaseResponse
 * fields. It moves them through an Android Parcel in that order: base fields, manus, then
 * materials.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TaskDetailReponse extends BaseResponse {


    private List<ManusItemBean> manus;

    private List<AttachBean> materials;

    public List<ManusItemBean> getManus() {
        return manus;
    }

    public List<AttachBean> getMaterials() {
        return materials;
    }

    public void setManus(List<ManusItemBean> manus) {
        this.manus = manus;
    }

    public void setMaterials(List<AttachBean> materials) {
        this.materials = materials;
    }

    public TaskDetailReponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.manus);
        dest.writeTypedList(this.materials);
    }


    protected TaskDetailReponse(Parcel in) {
        super(in);
        // Each list is rebuilt with its own element CREATOR. The order must match writeToParcel,
        // since the two lists are stored back to back with no names; a null list returns as null.
        this.manus = in.createTypedArrayList(ManusItemBean.CREATOR);
        this.materials = in.createTypedArrayList(AttachBean.CREATOR);
    }

    public static final Creator<TaskDetailReponse> CREATOR = new Creator<TaskDetailReponse>() {
        @Override
        public TaskDetailReponse createFromParcel(Parcel source) {
            return new TaskDetailReponse(source);
        }

        @Override
        public TaskDetailReponse[] newArray(int size) {
            return new TaskDetailReponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
