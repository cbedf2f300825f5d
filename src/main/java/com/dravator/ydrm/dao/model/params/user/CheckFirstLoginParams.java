/*
 * Request parameters carrying a telephone number. getMap adds it and an empty token entry to the
 * inherited map, and the number is parcelled after the base data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckFirstLoginParams extends BaseParam {
    private String telephone;

    public CheckFirstLoginParams() {

    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        // Put after super.getMap(), so it replaces any token value already in the map with an
        // empty one.
        map.put("token", "");
        return map;
    }


    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
    }

    protected CheckFirstLoginParams(Parcel in) {
        super(in);
        // Reads back the one string that writeToParcel writes after the base data.
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<CheckFirstLoginParams> CREATOR = new Parcelable.Creator<CheckFirstLoginParams>() {
        @Override
        public CheckFirstLoginParams createFromParcel(Parcel source) {
            return new CheckFirstLoginParams(source);
        }

        @Override
        public CheckFirstLoginParams[] newArray(int size) {
            return new CheckFirstLoginParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
