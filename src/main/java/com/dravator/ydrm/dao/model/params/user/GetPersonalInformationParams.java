/*
 * Request parameters that look up a record by id, and getMap adds only the id to the inherited
 * map. The class declares its own userId field, which hides the one inherited from BaseParam, and
 * it overrides getUserId and setUserId to read and write that field. Both userId and id are
 * parcelled after the base data.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description:我的详情
 */
public class GetPersonalInformationParams extends BaseParam {

    private String userId;
    private String id;

    public GetPersonalInformationParams() {
    }


    public String getIds() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only id is added here; the userId held in this class's own field does not reach the map
        // through this method.
        map.put("id", id);
        return map;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setIds(String id) {
        this.id = id;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order matters, userId then id, and the Parcel constructor reads them back the same way.
        dest.writeString(this.userId);
        dest.writeString(this.id);
    }

    protected GetPersonalInformationParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<GetPersonalInformationParams> CREATOR = new Parcelable.Creator<GetPersonalInformationParams>() {
        @Override
        public GetPersonalInformationParams createFromParcel(Parcel source) {
            return new GetPersonalInformationParams(source);
        }

        @Override
        public GetPersonalInformationParams[] newArray(int size) {
            return new GetPersonalInformationParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
