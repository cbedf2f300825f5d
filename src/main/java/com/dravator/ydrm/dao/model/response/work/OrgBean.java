/*
 * Groups a department name with its list of OrgContactBean entries and a checked flag, and carries
 * the name and list as a Parcelable. It implements Parcelable directly instead of extending
 * BaseResponse, so its parcel holds only its own fields. writeToParcel writes the name and then
 * the typed list, and the Parcel constructor reads them in that order, rebuilding entries with
 * OrgContactBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrgBean implements Parcelable{
    private String deptName;
    private List<OrgContactBean> list;
    /**
     * isChecked is not written to the parcel, so an instance rebuilt from one starts with it
     * false; setChecked changes it only on that instance.
     */
    private boolean isChecked;

    public OrgBean() {
    }

    public String getDeptName() {
        return deptName;
    }

    public List<OrgContactBean> getList() {
        return list;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setList(List<OrgContactBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptName);
        dest.writeTypedList(this.list);
    }

    protected OrgBean(Parcel in) {
        this.deptName = in.readString();
        // A null list is read back as null, and an empty one as an empty ArrayList.
        this.list = in.createTypedArrayList(OrgContactBean.CREATOR);
    }

    public static final Creator<OrgBean> CREATOR = new Creator<OrgBean>() {
        @Override
        public OrgBean createFromParcel(Parcel source) {
            return new OrgBean(source);
        }

        @Override
        public OrgBean[] newArray(int size) {
            return new OrgBean[size];
        }
    };
}
