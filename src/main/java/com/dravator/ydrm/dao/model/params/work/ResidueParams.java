/*
 * Carries a single integer type for a request. It adds the type to the base parameter map as text,
 * and writes it to a Parcel after the base fields, so it can be passed between Android components.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ResidueParams extends BaseParam implements Parcelable {

    private int type;

    /**
     * Lets the base class fill the inherited map, then adds type as decimal text; an unset type is
     * sent as "0".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("type", String.valueOf(type));
        return map;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ResidueParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base fields go first and type last, which is the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);

    }

    protected ResidueParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Creator<ResidueParams> CREATOR = new Creator<ResidueParams>() {
        @Override
        public ResidueParams createFromParcel(Parcel source) {
            return new ResidueParams(source);
        }

        @Override
        public ResidueParams[] newArray(int size) {
            return new ResidueParams[size];
        }
    };
}
