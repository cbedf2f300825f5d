/*
 * Request parameters carrying a telephone number. getMap adds it together with the inherited
 * userId field, and the number is parcelled after the base data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendCodeParams extends BaseParam {
    private String telephone;

    public SendCodeParams() {

    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        // userId is the inherited field as it stands when getMap runs, and nothing in this class
        // sets it.
        map.put("userId",userId);
        return map;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Reads only the telephone string, the last value that writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        telephone = in.readString();
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
    }

    protected SendCodeParams(Parcel in) {
        super(in);
        // Reads the base data through super(in) first, then the telephone, in the order
        // writeToParcel writes them.
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<SendCodeParams> CREATOR = new Parcelable.Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel source) {
            return new SendCodeParams(source);
        }

        @Override
        public SendCodeParams[] newArray(int size) {
            return new SendCodeParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
