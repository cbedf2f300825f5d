/*
 * Carries a single int type for a request. It sends the type as text in the inherited map and
 * writes it to a Parcel after the base data, so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MusicTagParams extends BaseParam {

    // 类型
    private int type;

    public MusicTagParams() {
    }

    /**
     * Fills the base entries first. The expression "" + type turns type 2 into "2", and an unset
     * type is sent as "0".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("type", "" + type);
        return map;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes the int after the base data, and the Parcel constructor reads it back from the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
    }

    protected MusicTagParams(Parcel in) {
        super(in);
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MusicTagParams> CREATOR = new Parcelable.Creator<MusicTagParams>() {
        @Override
        public MusicTagParams createFromParcel(Parcel in) {
            return new MusicTagParams(in);
        }

        @Override
        public MusicTagParams[] newArray(int size) {
            return new MusicTagParams[size];
        }
    };
}
