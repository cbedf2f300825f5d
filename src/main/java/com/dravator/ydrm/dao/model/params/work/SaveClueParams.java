/*
 * Gathers a clue record's ten fields into a request parameter map and a Parcel, on top of
 * BaseParam. getMap and writeToParcel both begin with the base class and then handle the ten
 * fields in one fixed order, which the Parcel constructor mirrors. Coordinates and times are kept
 * as strings, so no numeric or date check or conversion happens here.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SaveClueParams extends BaseParam implements Parcelable {

    private String title; //线索标题
    private String occurtime; //线索发现时间
    private String type;  //线索类别 - 类别 Id
    /**
     * Sent as decimal text in getMap and as a Parcel int; left unset it is 0.
     */
    private int significance; //线索紧急性
    private String content; //线索摘要
    private String sourceName; //来源人
    private String id; //线索Id
    /**
     * lng and lat are plain strings passed unchanged to both the map and the parcel, so their
     * format is whatever the caller sets.
     */
    private String lng; //经度
    private String lat; //纬度
    private String address; //地名

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Base entries are requested first, then the ten keys are added. Because these puts come
     * later, a base key with the same name would be replaced. Every String field goes in as-is,
     * including null, and significance 2 becomes "2".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("title", title);
        map.put("occurtime", occurtime);
        map.put("type", type);
        map.put("significance", String.valueOf(significance));
        map.put("content", content);
        map.put("sourceName", sourceName);
        map.put("id", id);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);
        return map;
    }

    public String getOccurtime() {
        return occurtime;
    }

    public int getSignificance() {
        return significance;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOccurtime(String occurtime) {
        this.occurtime = occurtime;
    }

    public void setSignificance(int significance) {
        this.significance = significance;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SaveClueParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * After the base fields, the order is title, occurtime, type, significance, content,
     * sourceName, id, lng, lat, address. significance is the only int, so a position mismatch with
     * the reader would misalign it and every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.occurtime);
        dest.writeString(this.type);
        dest.writeInt(this.significance);
        dest.writeString(this.content);
        dest.writeString(this.sourceName);
        dest.writeString(this.id);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.address);
    }

    /**
     * Must read exactly the write order; the readInt in fourth position pairs with the writeInt
     * for significance.
     */
    protected SaveClueParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.occurtime = in.readString();
        this.type = in.readString();
        this.significance = in.readInt();
        this.content = in.readString();
        this.sourceName = in.readString();
        this.id = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.address = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<SaveClueParams> CREATOR = new Creator<SaveClueParams>() {
        @Override
        public SaveClueParams createFromParcel(Parcel source) {
            return new SaveClueParams(source);
        }

        @Override
        public SaveClueParams[] newArray(int size) {
            return new SaveClueParams[size];
        }
    };
}
