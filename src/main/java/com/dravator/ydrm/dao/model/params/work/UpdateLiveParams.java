/*
 * Adds no fields of its own, so getMap is inherited unchanged and the parcel holds only the
 * parent's state. Its own CREATOR makes a Parcel rebuild it as an UpdateLiveParams rather than as
 * the base class.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseParam;

/**
 * Update of a live activity; callers fill only the common keys.
 */
public class UpdateLiveParams extends BaseParam {

    public UpdateLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected UpdateLiveParams(Parcel in) {
        super(in);
    }

    public static final Creator<UpdateLiveParams> CREATOR = new Creator<UpdateLiveParams>() {
        @Override
        public UpdateLiveParams createFromParcel(Parcel source) {
            return new UpdateLiveParams(source);
        }

        @Override
        public UpdateLiveParams[] newArray(int size) {
            return new UpdateLiveParams[size];
        }
    };
}
