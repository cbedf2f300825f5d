/*
 * Holds a list of MainMessageBean by reference; the constructor and the setter store the list they
 * are given, so later changes to that list show through the getter.
 */
package com.dravator.ydrm.dao.model.events;

import com.dravator.ydrm.dao.model.response.main.MainMessageBean;

import java.util.List;

public class NotifySortEvent {

    List<MainMessageBean> mSublist;

    public NotifySortEvent(List<MainMessageBean> subList) {
        mSublist = subList;
    }

    public List<MainMessageBean> getmSublist() {
        return mSublist;
    }

    public void setmSublist(List<MainMessageBean> mSublist) {
        this.mSublist = mSublist;
    }

}
