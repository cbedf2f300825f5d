/*
 * Request parameters for binding a telephone number. getMap sends the telephone, code, openid,
 * type and lesseeId fields and the inherited userId, plus a client token read from
 * ClientTokenStore at the moment the map is built. The six string fields are parcelled after the
 * base data in a fixed order that writeToParcel, the Parcel constructor and readFromParcel all
 * share.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.dao.account.ClientTokenStore;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class BindPhoneParams extends BaseParam {

    private String telephone;
    private String code;
    private String openid;
    private String type;
    private String lesseeId;
    private String getuiId;

    public BindPhoneParams() {
    }

    public String getCode() {
        return code;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        map.put("code", code);
        map.put("openid", openid);
        map.put("type", type);
        map.put("lesseeId", lesseeId);
        // The getuiId entry comes from ClientTokenStore, using the application instance from
        // BaseApplication. It does not come from the getuiId field, which has no setter and is
        // filled only from a parcel.
        map.put("getuiId", ClientTokenStore.getClientToken(BaseApplication.instance()));
        // userId is the field inherited from BaseParam, read as it stands when getMap runs.
        map.put("userId", userId);
        return map;
    }

    public String getOpenid() {
        return openid;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them after super.writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        telephone = in.readString();
        code = in.readString();
        openid = in.readString();
        type = in.readString();
        lesseeId = in.readString();
        getuiId = in.readString();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.code);
        dest.writeString(this.openid);
        dest.writeString(this.type);
        dest.writeString(this.lesseeId);
        dest.writeString(this.getuiId);
    }

    /**
     * Reads the base data through super(in) first, then the six strings, mirroring writeToParcel.
     * A new field has to be added at the same position in writeToParcel, here and in
     * readFromParcel.
     */
    protected BindPhoneParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.code = in.readString();
        this.openid = in.readString();
        this.type = in.readString();
        this.lesseeId = in.readString();
        this.getuiId = in.readString();
    }

    public static final Parcelable.Creator<BindPhoneParams> CREATOR = new Parcelable.Creator<BindPhoneParams>() {
        @Override
        public BindPhoneParams createFromParcel(Parcel source) {
            return new BindPhoneParams(source);
        }

        @Override
        public BindPhoneParams[] newArray(int size) {
            return new BindPhoneParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
