/*
 * A tag record with identifiers, a name and its pinyin, a usage count and a type code. It
 * implements Parcelable directly instead of extending BaseResponse, so no base-class data precedes
 * its fields. An instance can be rebuilt by CREATOR through the Parcel constructor, or an existing
 * object can be refilled with readFromParcel. Both read the eight fields in the order
 * writeToParcel writes them, so the three methods must change together.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialTagBean implements Parcelable {

    private String createtime;
    private String creatorId;
    private int frequency;
    private String id;
    private String lesseeId;
    private String name;
    private String pinyin;
    private int type;

    public MaterialTagBean() {
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getType() {
        return type;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Overwrites every field of this instance from the parcel's current position. The caller must
     * position the parcel where writeToParcel began, because nothing here checks the data being
     * read.
     */
    public void readFromParcel(Parcel in) {
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.frequency = in.readInt();
        this.id = in.readString();
        this.lesseeId = in.readString();
        this.name = in.readString();
        this.pinyin = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and two ints in a mixed sequence; both readers repeat the same mix, so a
     * change to the type or position of any field must be made in all three places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.creatorId);
        dest.writeInt(this.frequency);
        dest.writeString(this.id);
        dest.writeString(this.lesseeId);
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeInt(this.type);
    }

    /**
     * Repeats readFromParcel's sequence. CREATOR calls this constructor, and MaterialTagResponse
     * passes CREATOR to createTypedArrayList to build its list.
     */
    protected MaterialTagBean(Parcel in) {
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.frequency = in.readInt();
        this.id = in.readString();
        this.lesseeId = in.readString();
        this.name = in.readString();
        this.pinyin = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<MaterialTagBean> CREATOR = new Creator<MaterialTagBean>() {
        @Override
        public MaterialTagBean createFromParcel(Parcel source) {
            return new MaterialTagBean(source);
        }

        @Override
        public MaterialTagBean[] newArray(int size) {
            return new MaterialTagBean[size];
        }
    };
}
