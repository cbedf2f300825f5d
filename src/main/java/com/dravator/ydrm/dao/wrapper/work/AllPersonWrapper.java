/*
 * Declares the contract for listing persons. The Presenter takes a CommonParam and returns void,
 * and the View accepts a ReporterListBean, the same type that the CheckerWrapper view receives.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface AllPersonWrapper {
    interface Presenter extends IBasePresenter {
        void getAllPersonList(CommonParam commonParam);
    }

    interface View extends IBaseView<Presenter> {
        void handleAllPersonList(ReporterListBean reporterListBean);
    }
}
