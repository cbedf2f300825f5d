/*
 * Wraps one material id as a request parameter and a Parcelable payload on top of BaseParam.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShareUserListParam extends BaseParam implements Parcelable {

    private String materialId;

    /**
     * Lets the base fill the inherited map, then adds materialId, which may be null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("materialId", materialId);
        return map;
    }

    public String getMaterialId() {
        return materialId;
    }

    /**
     * Reads only materialId into this existing instance. It therefore pairs with a parcel already
     * positioned past the base fields, whereas the Parcel constructor lets super(in) read those
     * fields first.
     */
    public void readFromParcel(Parcel source) {
        this.materialId = source.readString();
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public ShareUserListParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then materialId, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.materialId);
    }

    protected ShareUserListParam(Parcel in) {
        super(in);
        this.materialId = in.readString();
    }

    public static final Creator<ShareUserListParam> CREATOR = new Creator<ShareUserListParam>() {
        @Override
        public ShareUserListParam createFromParcel(Parcel source) {
            return new ShareUserListParam(source);
        }

        @Override
        public ShareUserListParam[] newArray(int size) {
            return new ShareUserListParam[size];
        }
    };
}
