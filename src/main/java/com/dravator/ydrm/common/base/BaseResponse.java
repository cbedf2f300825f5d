/*
 * Common response envelope holding a local success flag, a response code and body, a message and a
 * status, and able to travel in a Parcel.
 */
package com.dravator.ydrm.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse implements Parcelable {

    public int    _responseCode;

    /**
     * Defaults to true and changes only through set_success or the Parcel readers; it does not
     * follow status.
     */
    public boolean _success = true;

    public String _response;

    public String msg;

    public int status;

    public boolean is_success() {
        return _success;
    }

    /**
     * Success here means status 200 alone, unlike is_success, so one object can report true from
     * one and false from the other.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    public void set_success(boolean success) {
        _success = success;
    }

    public void readFromParcel(Parcel in) {
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.msg = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and is read back as byte != 0; field order
        // must match both readers.
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeString(this.msg);
        dest.writeInt(this.status);
    }

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.msg = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel source) {return new BaseResponse(source);}

        @Override
        public BaseResponse[] newArray(int size) {return new BaseResponse[size];}
    };
}
