/*
 * Carries the name of a tag to add, giving it as a request entry through getMap and packing it
 * into an Android Parcel so it can be passed between components. The Parcel constructor must read
 * the base state and then the name, in the same order writeToParcel writes them.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddTagParams extends BaseParam {

    private String name;

    @Override
    public HashMap<String, String> getMap() {
        // Base entries are gathered first, so the name entry put next replaces any value the base
        // placed under "name".
        super.getMap();
        map.put("name", name);
        return map;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads one string into name at the parcel's current position, without reading any base state
     * first.
     */
    public void readFromParcel(Parcel parcel) {
        name = parcel.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public AddTagParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(name);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    protected AddTagParams(Parcel in) {
        super(in);
        name = in.readString();
    }

    public static final Parcelable.Creator<AddTagParams> CREATOR = new Parcelable.Creator<AddTagParams>() {
        @Override
        public AddTagParams createFromParcel(Parcel source) {
            return new AddTagParams(source);
        }

        @Override
        public AddTagParams[] newArray(int size) {
            return new AddTagParams[size];
        }
    };
}
