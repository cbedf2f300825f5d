/*
 * Holds a list of OrgBean groups as a parcelable BaseResponse and can flatten them into one list
 * of OrgContactBean. Parcelling writes the base part and then the list with writeTypedList. The
 * Parcel constructor reads them back in that order using OrgBean.CREATOR.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetOrgContactsResult extends BaseResponse {

    private List<OrgBean> list;

    public GetOrgContactsResult() {
    }

    public List<OrgBean> getList() {
        return list;
    }

    public void setList(List<OrgBean> list) {
        this.list = list;
    }

    /**
     * Walks the groups in order and copies each group's contacts into a new list, skipping groups
     * whose list is null or empty. For example, groups with 2, 0 and 1 contacts give 3 entries.
     * Duplicates are kept. The result is a new list and is empty, never null, when list is null or
     * empty.
     */
    public List<OrgContactBean> getOrgContactBeanList() {
        List<OrgContactBean> contactBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (OrgBean orgBean : list) {
                if (orgBean.getList() == null || orgBean.getList().size() <= 0) {
                    continue;
                }
                for (OrgContactBean contactBean : orgBean.getList()) {
                    contactBeanList.add(contactBean);
                }
            }
        }
        return contactBeanList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected GetOrgContactsResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(OrgBean.CREATOR);
    }

    public static final Parcelable.Creator<GetOrgContactsResult> CREATOR = new Parcelable.Creator<GetOrgContactsResult>() {
        @Override
        public GetOrgContactsResult createFromParcel(Parcel source) {
            return new GetOrgContactsResult(source);
        }

        @Override
        public GetOrgContactsResult[] newArray(int size) {
            return new GetOrgContactsResult[size];
        }
    };
}
