/*
 * Holds an address response with an address, start and end time strings, a user id and an int
 * close indicator, on top of the BaseResponse data, and moves them through a Parcel. The Parcel
 * order is addr, isClose, starttime, endtime, userId, which differs from the order the fields are
 * declared in. The Parcel constructor follows the write order, not the declarations.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class AddrResponse extends BaseResponse {

    private String addr;
    /**
     * Times are kept as plain strings; no parsing or format check happens in this class.
     */
    private String endtime;
    /**
     * Written as a 4-byte int between addr and starttime in the Parcel.
     */
    private int isClose;
    private String starttime;
    private String userId;

    public AddrResponse() {
    }

    public String getAddr() {
        return addr;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsClose() {
        return isClose;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.addr);
        dest.writeInt(this.isClose);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeString(this.userId);
    }

    /**
     * Mirrors writeToParcel: the parent data via super(in), then a string, an int and three
     * strings. Reading the int at any other point would misread the strings around it.
     */
    protected AddrResponse(Parcel in) {
        super(in);
        this.addr = in.readString();
        this.isClose = in.readInt();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddrResponse> CREATOR = new Parcelable.Creator<AddrResponse>() {
        @Override
        public AddrResponse createFromParcel(Parcel source) {
            return new AddrResponse(source);
        }

        @Override
        public AddrResponse[] newArray(int size) {
            return new AddrResponse[size];
        }
    };
}
