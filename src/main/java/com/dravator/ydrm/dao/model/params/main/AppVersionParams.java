/*
 * Request parameters for an app version query. getMap copies the version string into the map
 * inherited from BaseParam, and the class is Parcelable so the object can be passed through a
 * Parcel. writeToParcel and the private Parcel constructor handle the base data first, then
 * version, then terminalType, and the two must keep that same order.
 */
package com.dravator.ydrm.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class AppVersionParams extends BaseParam {

    private String version;
    private int terminalType;

    @Override
    public HashMap<String, String> getMap() {
        // Called first for its effect on the shared map; its return value is thrown away, and
        // super.getMap() is called again to produce the result.
        super.getMap();
        map.put("version", version);
        // terminalType is always sent as 1, regardless of the field value
        map.put("terminalType", String.valueOf(1));
        return super.getMap();
    }

    public int getTerminalType() {
        return terminalType;
    }

    public String getVersion() {
        return version;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeInt(this.terminalType);
    }

    public AppVersionParams() {
    }

    private AppVersionParams(Parcel in) {
        super(in);
        this.version = in.readString();
        this.terminalType = in.readInt();
    }

    public static final Parcelable.Creator<AppVersionParams> CREATOR = new Parcelable.Creator<AppVersionParams>() {
        @Override
        public AppVersionParams createFromParcel(Parcel source) {
            return new AppVersionParams(source);
        }

        @Override
        public AppVersionParams[] newArray(int size) {
            return new AppVersionParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
