/*
 * Holds a task's name, param string and id for a request that adds a task. getMap lays the three
 * values into the inherited map, keyed by their field names. The Parcel constructor rebuilds an
 * instance by reading base state, then name, param and id, the same order writeToParcel writes
 * them.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddTaskParams extends BaseParam {

    private String name;
    private String param;
    private String id;

    @Override
    public HashMap<String, String> getMap() {
        // Base entries come first, so the three puts that follow overwrite any same key. A null
        // field is stored as a null value, since HashMap allows it.
        super.getMap();
        map.put("name", name);
        map.put("param", param);
        map.put("id", id);
        return map;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public AddTaskParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(name);
        parcel.writeString(param);
        parcel.writeString(id);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Read order must stay in step with writeToParcel; swapping two reads would silently put the
     * param text into name, for example.
     */
    protected AddTaskParams(Parcel in) {
        super(in);
        name = in.readString();
        param = in.readString();
        id = in.readString();
    }

    public static final Parcelable.Creator<AddTaskParams> CREATOR = new Parcelable.Creator<AddTaskParams>() {
        @Override
        public AddTaskParams createFromParcel(Parcel source) {
            return new AddTaskParams(source);
        }

        @Override
        public AddTaskParams[] newArray(int size) {
            return new AddTaskParams[size];
        }
    };
}
