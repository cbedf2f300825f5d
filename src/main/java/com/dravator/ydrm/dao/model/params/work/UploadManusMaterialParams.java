/*
 * Request parameters that tie one item id to manuscript and material id strings. getMap exposes
 * them as a string map, and the class can also be passed as a Parcelable. getMap fills the
 * inherited map before the base class builds its result. The parcel constructor reads the base
 * class's fields first, then these three strings in the exact order writeToParcel writes them.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UploadManusMaterialParams extends BaseParam{
    /**
     * 云稿ID
     */
    private String id;
    /**
     * 关联的线索ID,多个用逗号分割
     */
    private String manuIds;
    private String materialIds;

    public String getId() {
        return id;
    }

    public String getManuIds() {
        return manuIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All three keys are put even when their value is null, since no check is made here. The
        // entries go into the inherited map before the base getMap produces the result.
        map.put("id", id);
        map.put("manuIds", manuIds);
        map.put("materialIds", materialIds);
        return super.getMap();
    }

    public String getMaterialIds() {
        return materialIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManuIds(String manuIds) {
        this.manuIds = manuIds;
    }

    public void setMaterialIds(String materialIds) {
        this.materialIds = materialIds;
    }








    public static final Parcelable.Creator<UploadManusMaterialParams> CREATOR = new Parcelable.Creator<UploadManusMaterialParams>() {
        @Override
        public UploadManusMaterialParams createFromParcel(Parcel source) {
            return new UploadManusMaterialParams(source);
        }

        @Override
        public UploadManusMaterialParams[] newArray(int size) {
            return new UploadManusMaterialParams[size];
        }
    };


    public UploadManusMaterialParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, so the parcel constructor must call super(in) before reading
        // these strings in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(manuIds);
        dest.writeString(materialIds);
    }

    protected UploadManusMaterialParams(Parcel in) {
        super(in);
        id = in.readString();
        manuIds = in.readString();
        materialIds = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
