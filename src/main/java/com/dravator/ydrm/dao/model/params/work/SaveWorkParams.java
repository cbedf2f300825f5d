/*
 * Packages a user name, theme, start time, content and id for a request. getMap adds userName,
 * startTime, theme and content to the base map. The Parcel constructor and readFromParcel both
 * read the five fields back in the order writeToParcel writes them.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SaveWorkParams extends BaseParam implements Parcelable {

    private String userName;
    private String theme;
    private String startTime;
    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * The puts happen before super.getMap(), whose returned map is what the caller receives. Their
     * order among themselves does not matter, because HashMap keeps no order.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("userName", userName);
        map.put("startTime", startTime);
        map.put("theme", theme);
        map.put("content", content);
        return super.getMap();
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTheme() {
        return theme;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Reads the five strings into this existing instance, in the order writeToParcel writes them.
     * It does not call into BaseParam, so it lines up only with a parcel already positioned just
     * past the base fields.
     */
    public void readFromParcel(Parcel source) {
        this.userName = source.readString();
        this.theme = source.readString();
        this.startTime = source.readString();
        this.content = source.readString();
        this.id = source.readString();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SaveWorkParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is userName, theme, startTime, content, id after the base fields, matching both
     * the constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.theme);
        dest.writeString(this.startTime);
        dest.writeString(this.content);
        dest.writeString(this.id);
    }

    /**
     * Same read order as readFromParcel, but preceded by super(in) so the base part is consumed
     * first.
     */
    protected SaveWorkParams(Parcel in) {
        super(in);
        this.userName = in.readString();
        this.theme = in.readString();
        this.startTime = in.readString();
        this.content = in.readString();
        this.id = in.readString();
    }

    public static final Creator<SaveWorkParams> CREATOR = new Creator<SaveWorkParams>() {
        @Override
        public SaveWorkParams createFromParcel(Parcel source) {
            return new SaveWorkParams(source);
        }

        @Override
        public SaveWorkParams[] newArray(int size) {
            return new SaveWorkParams[size];
        }
    };
}
