/*
 * Carries what a manuscript detail screen needs, a page type, one Parcelable payload and the
 * review path text, between components as a Parcelable. The payload's concrete class is not fixed:
 * it is written together with its class name, so either kind named in the class comment can travel
 * in the same field.
 */
package com.dravator.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a manuscript detail page shows: pageType 1 a ManuscriptDetail, 2 a ContentItem; auditFlowList
 * is the review path as text.
 */
public class ManusDetailsModel implements Parcelable {
    private int pageType;
    /**
     * Declared as the Parcelable interface, so readers cast it according to pageType.
     */
    private Parcelable data;
    private String auditFlowList;

    public ManusDetailsModel() {
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public Parcelable getData() {
        return data;
    }

    public void setData(Parcelable data) {
        this.data = data;
    }

    public String getAuditFlowList() {
        return auditFlowList;
    }

    public void setAuditFlowList(String auditFlowList) {
        this.auditFlowList = auditFlowList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageType);
        // writeParcelable stores the payload's class name before its fields. A null payload is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.auditFlowList);
    }

    protected ManusDetailsModel(Parcel in) {
        this.pageType = in.readInt();
        // This class loader resolves the stored class name when reading. The payload's Creator is
        // found from that name, so any class put in data must be loadable through it.
        this.data = in.readParcelable(ManusDetailsModel.class.getClassLoader());
        this.auditFlowList = in.readString();
    }

    public static final Creator<ManusDetailsModel> CREATOR = new Creator<ManusDetailsModel>() {
        @Override
        public ManusDetailsModel createFromParcel(Parcel source) {
            return new ManusDetailsModel(source);
        }

        @Override
        public ManusDetailsModel[] newArray(int size) {
            return new ManusDetailsModel[size];
        }
    };
}
