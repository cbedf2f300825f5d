/*
 * Packages a location report (longitude, latitude, address and a numeric type) as request
 * parameters and as Parcel data. getMap adds the device's client token from ClientTokenStore at
 * call time. That token is never stored or parceled by this object.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.dao.account.ClientTokenStore;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UpdateReportLocationParams extends BaseParam {
    public String getAddr() {
        return addr;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Coordinates are sent as the strings the caller set, with no parsing or range check. type is
     * converted with String.valueOf, so the default 1 becomes "1". getuiId is looked up through
     * ClientTokenStore with BaseApplication.instance() on every call, so it reflects the store at
     * that moment.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("addr", addr);
        map.put("type", String.valueOf(type));
        map.put("getuiId", ClientTokenStore.getClientToken(BaseApplication.instance()));
        return map;
    }

    public int getType() {
        return type;
    }

    /**
     * Shadows any userId in the parent, so getUserId and setUserId here use this field. getMap
     * does not put it into the map itself.
     */
    private String userId;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 地址
     */
    private String addr;
    /**
     * 类型
     */
    private int type = 1;

    @Override
    public String getUserId() {
        return userId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists the five stored fields for logging. The getuiId token is absent because it is not a
     * field.
     */
    @Override
    public String toString() {
        return "UpdateReportLocationParams{" +
                "userId='" + userId + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", addr='" + addr + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userId, longitude, latitude and addr as strings and type as an int, all after the
     * parent part; the Parcel constructor reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.addr);
        dest.writeInt(this.type);
    }

    public UpdateReportLocationParams() {
    }

    protected UpdateReportLocationParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.addr = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<UpdateReportLocationParams> CREATOR = new Parcelable.Creator<UpdateReportLocationParams>() {
        @Override
        public UpdateReportLocationParams createFromParcel(Parcel source) {
            return new UpdateReportLocationParams(source);
        }

        @Override
        public UpdateReportLocationParams[] newArray(int size) {
            return new UpdateReportLocationParams[size];
        }
    };
}
