/*
 * Carries telephone-and-password login data and turns it into a request map that also holds a
 * flag, a token entry and the device client token. It parcels its fields after the parent's so the
 * object can be passed between components.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.dao.account.ClientTokenStore;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserLoginParams extends BaseParam {
    private String telephone;
    private String password;
    private boolean flag;
    private String getuiId;

    public String getGetuiId() {
        return getuiId;
    }

    /**
     * telephone and password are put as given. flag becomes "true" or "false", and the token key
     * is always present with an empty string. getuiId is read from ClientTokenStore on each call
     * rather than from the getuiId field.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        map.put("password", password);
        map.put("flag", String.valueOf(flag));
        map.put("token", "");
        map.put("getuiId", ClientTokenStore.getClientToken(BaseApplication.instance()));
        return map;
    }

    public String getPassword() {
        return password;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Reads only this class's four values in writeToParcel's order, skipping the parent part that
     * super(in) reads in the constructor. flag is true for any non-zero byte.
     */
    public void readFromParcel(Parcel in) {
        this.telephone = in.readString();
        this.password = in.readString();
        this.flag = in.readByte() != 0;
        this.getuiId = in.readString();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setGetuiId(String getuiId) {
        this.getuiId = getuiId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is telephone, password, flag as a single byte (1 or 0), then getuiId, all after
     * the parent part. The constructor and readFromParcel both depend on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.password);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.getuiId);
    }

    public UserLoginParams() {
    }

    protected UserLoginParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.password = in.readString();
        this.flag = in.readByte() != 0;
        this.getuiId = in.readString();
    }

    public static final Parcelable.Creator<UserLoginParams> CREATOR = new Parcelable.Creator<UserLoginParams>() {
        @Override
        public UserLoginParams createFromParcel(Parcel source) {
            return new UserLoginParams(source);
        }

        @Override
        public UserLoginParams[] newArray(int size) {
            return new UserLoginParams[size];
        }
    };
}
