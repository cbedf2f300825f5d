/*
 * Request parameters carrying a telephone number. getMap adds it and an empty token entry to the
 * inherited map, and the number is parcelled after the base data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendVerifyCodeParams extends BaseParam {
    private String telephone;

    public SendVerifyCodeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        // Put after super.getMap(), so any token already in the map is replaced by an empty value.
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

    protected SendVerifyCodeParams(Parcel in) {
        super(in);
        // Reads back the one string that writeToParcel writes after super.writeToParcel.
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<SendVerifyCodeParams> CREATOR = new Parcelable.Creator<SendVerifyCodeParams>() {
        @Override
        public SendVerifyCodeParams createFromParcel(Parcel source) {
            return new SendVerifyCodeParams(source);
        }

        @Override
        public SendVerifyCodeParams[] newArray(int size) {
            return new SendVerifyCodeParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }
}
