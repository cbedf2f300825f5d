/*
 * Carries a single ids string, which getMap adds to the inherited map under "ids" and which is
 * written to a Parcel after the base-class data.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddTopicContactParams extends BaseParam {
    private String ids;

    public String getIds() {
        return ids;
    }

    /**
     * The return value of super.getMap() is discarded, and the inherited map is returned after
     * "ids" is added. A null ids is still added under its key with a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("ids", ids);
        return map;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
    }

    public AddTopicContactParams() {
    }

    /**
     * ids is the only field, so it is read straight after the base part. This matches the single
     * writeString in writeToParcel.
     */
    protected AddTopicContactParams(Parcel in) {
        super(in);
        this.ids = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddTopicContactParams> CREATOR = new Parcelable.Creator<AddTopicContactParams>() {
        @Override
        public AddTopicContactParams createFromParcel(Parcel source) {
            return new AddTopicContactParams(source);
        }

        @Override
        public AddTopicContactParams[] newArray(int size) {
            return new AddTopicContactParams[size];
        }
    };
}
