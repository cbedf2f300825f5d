/*
 * Declares the contacts-list contract with one request and one callback. getContactsList takes a
 * CommonParam and returns void, and the View's handleGetOrgContactsList receives a
 * GetOrgContactsResult.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ContactWrapper {
    interface Presenter extends IBasePresenter {
        void getContactsList(CommonParam params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetOrgContactsList(GetOrgContactsResult params);
    }
}
