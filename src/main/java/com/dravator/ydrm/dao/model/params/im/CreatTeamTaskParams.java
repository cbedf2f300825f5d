/*
 * Describes a topic through a name, a chargerId, a comma-separated executors string and an
 * optional id. getMap turns these into request entries, and the Parcelable methods carry all four
 * across a Parcel. The one conditional is in getMap, which adds id only when it holds text, while
 * name, chargerId and executors are always added. The parcel order is base part, id, name,
 * chargerId, executors, and the Parcel constructor must keep that order.
 */
package com.dravator.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreatTeamTaskParams extends BaseParam {
    private String id;//  主题id(非必传)
    private String name;//  主题名称
    private String chargerId;//  负责人id
    private String executors;//  执行人id 用逗号分隔

    public String getChargerId() {
        return chargerId;
    }

    public String getExecutors() {
        return executors;
    }

    public String getId() {
        return id;
    }

    /**
     * The three required keys are added even when their fields are null, so the map always holds
     * "name", "chargerId" and "executors".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("name", name);
        map.put("chargerId", chargerId);
        map.put("executors", executors);
        // TextUtils.isEmpty is true for both null and "", so either value leaves "id" out of the
        // map. For example, with id = "" the map gets only the three other keys, and with id = "7"
        // it also gets "id" mapped to "7".
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        return map;
    }

    public String getName() {
        return name;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public void setExecutors(String executors) {
        this.executors = executors;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // id is written first even though it is optional. writeString handles null, so an unset id
        // comes back as null on the read side.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chargerId);
        dest.writeString(this.executors);
    }

    public CreatTeamTaskParams() {
    }

    /**
     * The reads mirror writeToParcel field for field. Reordering either side alone would shift
     * every later value into the wrong field.
     */
    protected CreatTeamTaskParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.chargerId = in.readString();
        this.executors = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CreatTeamTaskParams> CREATOR = new Parcelable.Creator<CreatTeamTaskParams>() {
        @Override
        public CreatTeamTaskParams createFromParcel(Parcel source) {
            return new CreatTeamTaskParams(source);
        }

        @Override
        public CreatTeamTaskParams[] newArray(int size) {
            return new CreatTeamTaskParams[size];
        }
    };
}
