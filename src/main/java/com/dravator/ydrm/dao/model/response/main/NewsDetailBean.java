/*
 * Parcelable description of a notice's target, carried inside NewsFlashBean as its json_url field.
 * writeToParcel writes the six fields in declaration order, with strings and ints interleaved. The
 * protected constructor must read them with the same types in the same order.
 */
package com.dravator.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a news-flash notice points to (type "task", "manu", "topic", "cmsManu", "live"...) and the
 * reviewer's opinion that came with it.
 */
public class NewsDetailBean implements Parcelable {
    private String id;
    private String type;
    private String operationType;
    /**
     * contentType and opinionType are ints, so a bean created with the no-argument constructor
     * reports 0 for both until they are set.
     */
    private int contentType;
    private String opinion;
    private int opinionType;

    public NewsDetailBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public int getOpinionType() {
        return opinionType;
    }

    public void setOpinionType(int opinionType) {
        this.opinionType = opinionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Types matter as much as order: reading any of these positions with the wrong read
        // method, such as readString where contentType's int was written, would misread it and
        // shift every field after it.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.operationType);
        dest.writeInt(this.contentType);
        dest.writeString(this.opinion);
        dest.writeInt(this.opinionType);
    }

    protected NewsDetailBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.operationType = in.readString();
        this.contentType = in.readInt();
        this.opinion = in.readString();
        this.opinionType = in.readInt();
    }

    /**
     * Also reached from readParcelable in NewsFlashBean, which finds this CREATOR through the
     * class name recorded in the parcel.
     */
    public static final Creator<NewsDetailBean> CREATOR = new Creator<NewsDetailBean>() {
        @Override
        public NewsDetailBean createFromParcel(Parcel source) {
            return new NewsDetailBean(source);
        }

        @Override
        public NewsDetailBean[] newArray(int size) {
            return new NewsDetailBean[size];
        }
    };
}
