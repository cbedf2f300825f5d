/*
 * Concrete BaseParam with no fields of its own; it adds only the CREATOR that Android uses to
 * rebuild it from a Parcel.
 */
package com.dravator.ydrm.dao.model.params;

import android.os.Parcel;

public class CommonParam extends BaseParam {

    public CommonParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommonParam(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel goes through the Parcel constructor, which reads the base fields in the
     * same order writeToParcel wrote them.
     */
    public static final Creator<CommonParam> CREATOR = new Creator<CommonParam>() {
        @Override
        public CommonParam createFromParcel(Parcel in) {
            return new CommonParam(in);
        }

        @Override
        public CommonParam[] newArray(int size) {
            return new CommonParam[size];
        }
    };
}
