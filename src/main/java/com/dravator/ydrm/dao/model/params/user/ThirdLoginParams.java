/*
 * Holds the profile and OAuth data from a third-party sign-in and passes it on as request
 * parameters. getMap copies every field into the inherited map alongside a fixed platform value.
 * writeToParcel and the Parcel constructor carry the same twelve fields between Android
 * components. Field order in writeToParcel, the Parcel constructor and readFromParcel has to
 * match, because a Parcel is read back by position.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ThirdLoginParams extends BaseParam {

    private String openid;
    //类型(新浪: SINA, QQ: QQ, 微信: WEIXIN)
    private String type;
    /**
     * 用户名
     */
    private String username;
    private String sex;
    /**
     * 头像
     */
    private String headimg;
    private String comment;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 设备标识
     */
    private String deviceToken;

    private String refreshToken;
    private String accessToken;
    private String oauthConsumerKey;
    private String lesseeId;


    public String getAccessToken() {
        return accessToken;
    }

    public String getComment() {
        return comment;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    /**
     * Every key is put unconditionally, so an unset field reaches the map as a null value, which
     * HashMap accepts. platform is always the literal "Android" and has no backing field.
     * super.getMap() runs first and its return value is ignored, because the entries are added to
     * the inherited map that this method returns.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("openid", openid);
        map.put("type", type);
        map.put("username", username);
        map.put("sex", sex);
        map.put("headimg", headimg);
        map.put("comment", comment);
        map.put("phone", phone);
        map.put("deviceToken", deviceToken);
        map.put("platform", "Android");

        map.put("refreshToken", refreshToken);
        map.put("accessToken", accessToken);
        map.put("oauthConsumerKey", oauthConsumerKey);
        map.put("lesseeId", lesseeId);
        return map;
    }

    public String getOauthConsumerKey() {
        return oauthConsumerKey;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Reads only this class's twelve strings, in the order writeToParcel writes them after the
     * parent data. It does not read the parent's part, so the Parcel must already be positioned
     * just past that part.
     */
    public void readFromParcel(Parcel in) {
        this.openid = in.readString();
        this.type = in.readString();
        this.username = in.readString();
        this.sex = in.readString();
        this.headimg = in.readString();
        this.comment = in.readString();
        this.phone = in.readString();
        this.deviceToken = in.readString();
        this.refreshToken = in.readString();
        this.accessToken = in.readString();
        this.oauthConsumerKey = in.readString();
        this.lesseeId = in.readString();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent data is written first, then the twelve fields in declaration order. A new field has
     * to go at the same position here, in the Parcel constructor and in readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.openid);
        dest.writeString(this.type);
        dest.writeString(this.username);
        dest.writeString(this.sex);
        dest.writeString(this.headimg);
        dest.writeString(this.comment);
        dest.writeString(this.phone);
        dest.writeString(this.deviceToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.accessToken);
        dest.writeString(this.oauthConsumerKey);
        dest.writeString(this.lesseeId);
    }

    public ThirdLoginParams() {
    }

    /**
     * Reads the parent part through super(in) before this class's fields, mirroring writeToParcel.
     * CREATOR calls this when Android rebuilds the object.
     */
    protected ThirdLoginParams(Parcel in) {
        super(in);
        this.openid = in.readString();
        this.type = in.readString();
        this.username = in.readString();
        this.sex = in.readString();
        this.headimg = in.readString();
        this.comment = in.readString();
        this.phone = in.readString();
        this.deviceToken = in.readString();
        this.refreshToken = in.readString();
        this.accessToken = in.readString();
        this.oauthConsumerKey = in.readString();
        this.lesseeId = in.readString();
    }

    /**
     * Required by Parcelable: Android looks up this static CREATOR field to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<ThirdLoginParams> CREATOR = new Parcelable.Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel source) {
            return new ThirdLoginParams(source);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
