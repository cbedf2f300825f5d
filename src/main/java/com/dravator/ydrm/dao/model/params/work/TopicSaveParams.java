/*
 * Builds the request map for creating or editing a topic and carries it as a Parcel. getMap sends
 * every field except id on each call, and sends id only when it is set. It turns the four int
 * fields into decimal strings before returning super.getMap(). writeToParcel writes the parent's
 * state, nine strings, four ints and then param in a fixed order, and the Parcel constructor must
 * read them back in exactly that order, so adding a field means changing both methods in step.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A new or edited topic. A new one has no id; param holds the task JSON when isTask is 1.
 */
public class TopicSaveParams extends BaseParam {
    /**
     * Null or "" here keeps the id key out of the request entirely.
     */
    private String id;
    private String title;
    private String description;
    /**
     * begintime and endtime are sent exactly as given; nothing here checks their format or that
     * one comes before the other.
     */
    private String begintime;
    private String endtime;
    private String chargerId;
    private String chargerName;
    private String deptId;
    private String deptName;
    /**
     * These four ints are always sent, so an unset one goes out as "0"; unlike TopicListParams,
     * zero is not left out.
     */
    private int type;
    private int state;
    private int isShare;
    private int isTask;
    private String param;

    public TopicSaveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Only id is conditional; every string field below is put even when null, so its key is
        // present with a null value.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("title", title);
        map.put("description", description);
        map.put("begintime", begintime);
        map.put("endtime", endtime);
        map.put("chargerId", chargerId);
        map.put("chargerName", chargerName);
        map.put("deptId", deptId);
        map.put("deptName", deptName);
        // String.valueOf gives the decimal text, so type 3 becomes "3" and isShare 0 becomes "0".
        map.put("type", String.valueOf(type));
        map.put("state", String.valueOf(state));
        map.put("isShare", String.valueOf(isShare));
        map.put("isTask", String.valueOf(isTask));
        // param is sent whatever isTask holds; with isTask 0 it still goes out, as null if it was
        // never set.
        map.put("param", param);
        return super.getMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getChargerId() {
        return chargerId;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsTask() {
        return isTask;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.begintime);
        dest.writeString(this.endtime);
        dest.writeString(this.chargerId);
        dest.writeString(this.chargerName);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        // The ints sit after the nine strings and before param; reordering either method without
        // the other would shift every later read.
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        dest.writeInt(this.isShare);
        dest.writeInt(this.isTask);
        dest.writeString(this.param);
    }

    /**
     * Reads the parent's state through super(in), then each field in the order writeToParcel used.
     */
    protected TopicSaveParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.begintime = in.readString();
        this.endtime = in.readString();
        this.chargerId = in.readString();
        this.chargerName = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.type = in.readInt();
        this.state = in.readInt();
        this.isShare = in.readInt();
        this.isTask = in.readInt();
        this.param = in.readString();
    }

    public static final Creator<TopicSaveParams> CREATOR = new Creator<TopicSaveParams>() {
        @Override
        public TopicSaveParams createFromParcel(Parcel source) {
            return new TopicSaveParams(source);
        }

        @Override
        public TopicSaveParams[] newArray(int size) {
            return new TopicSaveParams[size];
        }
    };
}
