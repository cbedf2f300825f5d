/*
 * Holds a list of OrgContactBean by reference; the constructor and the setter keep the list they
 * are given, so later edits to it are seen by the getter.
 */
package com.dravator.ydrm.dao.model.events;

import com.dravator.ydrm.dao.model.response.work.OrgContactBean;

import java.util.List;

public class SearchContactEvent {

    List<OrgContactBean> mContactList;

    public SearchContactEvent(List<OrgContactBean> list) {
        this.mContactList = list;
    }

    public List<OrgContactBean> getmContactList() {
        return mContactList;
    }

    public void setmContactList(List<OrgContactBean> mContactList) {
        this.mContactList = mContactList;
    }
}
