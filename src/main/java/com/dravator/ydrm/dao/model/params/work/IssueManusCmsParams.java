/*
 * Carries seven String values: an id plus channel, column, user name and date values. They are
 * passed on as a Parcel and as a string map. The Parcel order is id, channelType, channelId,
 * columnId, columnName, paperDate, userName, which differs from the declaration order. The Parcel
 * constructor and readFromParcel both follow the Parcel order. getMap sends the id under the key
 * "contentIds" rather than "id".
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class IssueManusCmsParams extends BaseParam {


    /**
     * contentIds : 新闻id
     * channelType : 新闻类别
     * columnId : 栏目id
     * columnName : 栏目名称
     * channelId : 渠道id
     * userName : 用户名称
     * paperDate : 时间
     */

    private String id;
    /**
     * In the Parcel, channelId comes right after channelType, ahead of columnId, and userName
     * comes last after paperDate. Any change must follow that order, not this list.
     */
    private String channelType;
    private String columnId;
    private String columnName;
    private String channelId;
    private String userName;
    private String paperDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    /**
     * Reads only the seven values, in the same order writeToParcel writes them after the base
     * part. It does not read the base part, so the Parcel must already be positioned where id
     * begins. It overwrites all seven fields, including ones that were set before.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.channelType = in.readString();
        this.channelId = in.readString();
        this.columnId = in.readString();
        this.columnName = in.readString();
        this.paperDate = in.readString();
        this.userName = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base part first, then the seven values in the order the Parcel constructor and
     * readFromParcel expect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelType);
        dest.writeString(this.channelId);
        dest.writeString(this.columnId);
        dest.writeString(this.columnName);
        dest.writeString(this.paperDate);
        dest.writeString(this.userName);
    }


    /**
     * Runs the base getMap first and ignores its result. It then puts the seven values as they are
     * into the inherited map and returns that map; nulls stay null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The id field goes under "contentIds", so a setId("42") call sends contentIds=42.
        map.put("contentIds", id);
        map.put("channelType", channelType);
        map.put("columnId", columnId);
        map.put("columnName", columnName);
        map.put("channelId", channelId);
        map.put("userName", userName);
        map.put("paperDate", paperDate);
        return map;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, which reads both the base
     * part and the seven values.
     */
    public static final Parcelable.Creator<IssueManusCmsParams> CREATOR = new Parcelable.Creator<IssueManusCmsParams>() {
        @Override
        public IssueManusCmsParams createFromParcel(Parcel source) {
            return new IssueManusCmsParams(source);
        }

        @Override
        public IssueManusCmsParams[] newArray(int size) {
            return new IssueManusCmsParams[size];
        }
    };

    public IssueManusCmsParams() {
    }

    /**
     * Reads the base part, then the same seven values in the same order as readFromParcel.
     */
    protected IssueManusCmsParams(Parcel in) {
        super(in);
        this.id = in.readString();

        this.channelType = in.readString();
        this.channelId = in.readString();
        this.columnId = in.readString();
        this.columnName = in.readString();
        this.paperDate = in.readString();
        this.userName = in.readString();
    }
}
