/*
 * Request parameters that pair a telephone number with a code. getMap adds both, plus an empty
 * token entry, to the inherited map. Both strings are parcelled after the base data, telephone
 * first, then code.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckVerifyCodeParams extends BaseParam {
    private String telephone;

    private String code;

    public CheckVerifyCodeParams() {
    }


    public String getCode() {
        return code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        map.put("code", code);
        // Put last, after super.getMap(), so any token value already in the map is overwritten
        // with an empty one.
        map.put("token", "");
        return map;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.code);
    }

    protected CheckVerifyCodeParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        // Order must match writeToParcel, telephone then code; swapping either side would load
        // each value into the other field.
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CheckVerifyCodeParams> CREATOR = new Parcelable.Creator<CheckVerifyCodeParams>() {
        @Override
        public CheckVerifyCodeParams createFromParcel(Parcel source) {
            return new CheckVerifyCodeParams(source);
        }

        @Override
        public CheckVerifyCodeParams[] newArray(int size) {
            return new CheckVerifyCodeParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
