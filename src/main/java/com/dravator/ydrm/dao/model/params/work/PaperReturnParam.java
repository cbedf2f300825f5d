/*
 * Wraps a single date string as the only parameter added to the map BaseParam builds, and makes it
 * parcelable.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class PaperReturnParam extends BaseParam {
    private String date;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The date is passed as stored, with no format check, so a null date gives a null value
        // under the date key.
        map.put("date", date);
        return map;
    }

    public PaperReturnParam() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(date);
    }

    /**
     * Reads just one string into date, so it lines up only with the part writeToParcel writes
     * after the base class fields.
     */
    public void readFromParcel(Parcel p) {
        date = p.readString();
    }

    protected PaperReturnParam(Parcel in) {
        super(in);
        date = in.readString();
    }

    public static final Parcelable.Creator<PaperReturnParam> CREATOR = new Parcelable.Creator<PaperReturnParam>() {
        @Override
        public PaperReturnParam createFromParcel(Parcel in) {
            return new PaperReturnParam(in);
        }

        @Override
        public PaperReturnParam[] newArray(int size) {
            return new PaperReturnParam[size];
        }
    };
}
