/*
 * Wraps a response carrying two lists of ReporterBean and one separate ReporterBean, and parcels
 * them after the BaseResponse part. The lists use the typed-list form tied to
 * ReporterBean.CREATOR. cur goes through writeParcelable, which also records the class name, so
 * the reader resolves it with a class loader instead of a creator.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ReporterListBean extends BaseResponse implements Parcelable {

    private List<ReporterBean> list;
    private List<ReporterBean> commAuditList;
    private ReporterBean cur;

    public List<ReporterBean> getCommAuditList() {
        return commAuditList;
    }

    public ReporterBean getCur() {
        return cur;
    }

    public List<ReporterBean> getList() {
        return list;
    }

    public void setCommAuditList(List<ReporterBean> commAuditList) {
        this.commAuditList = commAuditList;
    }

    public void setCur(ReporterBean cur) {
        this.cur = cur;
    }

    public void setList(List<ReporterBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.commAuditList);
        // writeParcelable records cur's class name before its contents; a null cur is written as
        // null and reads back as null.
        dest.writeParcelable(this.cur, flags);
    }

    public ReporterListBean() {
    }

    protected ReporterListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ReporterBean.CREATOR);
        this.commAuditList = in.createTypedArrayList(ReporterBean.CREATOR);
        // The class loader given here resolves the class name that was recorded for cur.
        this.cur = in.readParcelable(ReporterBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReporterListBean> CREATOR = new Parcelable.Creator<ReporterListBean>() {
        @Override
        public ReporterListBean createFromParcel(Parcel source) {
            return new ReporterListBean(source);
        }

        @Override
        public ReporterListBean[] newArray(int size) {
            return new ReporterListBean[size];
        }
    };
}
