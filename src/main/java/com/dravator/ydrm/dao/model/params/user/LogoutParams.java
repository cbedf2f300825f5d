/*
 * Request parameters carrying just a telephone number. getMap adds it to the inherited map after
 * super.getMap() runs, and the number is parcelled after the base data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class LogoutParams extends BaseParam {
    private String telephone;

    public LogoutParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        // Returns the shared map field directly, not the value super.getMap() returned.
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

    protected LogoutParams(Parcel in) {
        super(in);
        // Reads the base data through super(in) before the telephone, matching the order
        // writeToParcel uses.
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<LogoutParams> CREATOR = new Parcelable.Creator<LogoutParams>() {
        @Override
        public LogoutParams createFromParcel(Parcel source) {
            return new LogoutParams(source);
        }

        @Override
        public LogoutParams[] newArray(int size) {
            return new LogoutParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
