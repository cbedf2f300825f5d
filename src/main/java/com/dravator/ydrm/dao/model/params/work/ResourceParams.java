/*
 * Builds request parameters for acting on one resource by id, where a delete flag chooses whether
 * the id is sent under "ids" or "id". It carries the same id, name and flag through a Parcel after
 * the base fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ResourceParams extends BaseParam implements Parcelable {
    private String resourceId;
    private String name;
    private boolean isDelete;


    /**
     * Fills the inherited map before calling super.getMap() and returns whatever that call
     * returns. With isDelete true and resourceId "7", the map gets ids=7; with it false, it gets
     * id=7. title is added only when name is non-null, and txt is put as an empty string in both
     * branches.
     */
    @Override
    public HashMap<String, String> getMap() {
        if (isDelete) { //删除
            map.put("ids", resourceId);
        } else { //修改
            map.put("id", resourceId);
        }
        if (null != name) {
            map.put("title", name);
        }
        map.put("txt", "");


        return super.getMap();
    }

    public String getName() {
        return name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public ResourceParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean goes out as one byte, 1 for true and 0 for false, after the base fields and the
     * two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.resourceId);
        dest.writeString(this.name);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);

    }

    /**
     * Reads in the write order; any nonzero byte becomes true.
     */
    protected ResourceParams(Parcel in) {
        super(in);
        this.resourceId = in.readString();
        this.name = in.readString();
        this.isDelete = in.readByte() != 0;
    }

    public static final Creator<ResourceParams> CREATOR = new Creator<ResourceParams>() {
        @Override
        public ResourceParams createFromParcel(Parcel source) {
            return new ResourceParams(source);
        }

        @Override
        public ResourceParams[] newArray(int size) {
            return new ResourceParams[size];
        }
    };
}
