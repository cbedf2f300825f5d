/*
 * Request parameters for changing a password with a telephone number and a code, built either
 * through the three-argument constructor or through the no-argument one plus setters. getMap adds
 * the telephone, the code and an empty token entry, and it adds the password only when it is
 * non-empty. All three strings are parcelled after the base data in the order telephone, password,
 * code.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ModifyUserPassParams extends BaseParam {
    private String telephone;
    private String password;
    private String code;

    public ModifyUserPassParams(String telephone, String password, String code) {
        this.telephone = telephone;
        this.password = password;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        // A null or empty password is left out of the map instead of being sent blank; with
        // password "" the map holds telephone, code and token but no password key.
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        map.put("code", code);
        map.put("token", "");
        return map;
    }


    public String getPassword() {
        return password;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.password);
        dest.writeString(this.code);
    }

    public ModifyUserPassParams() {
    }

    protected ModifyUserPassParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        // Order must match writeToParcel, which is telephone, password, code; the password is read
        // even when getMap would leave it out.
        this.password = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<ModifyUserPassParams> CREATOR = new Parcelable.Creator<ModifyUserPassParams>() {
        @Override
        public ModifyUserPassParams createFromParcel(Parcel source) {
            return new ModifyUserPassParams(source);
        }

        @Override
        public ModifyUserPassParams[] newArray(int size) {
            return new ModifyUserPassParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
