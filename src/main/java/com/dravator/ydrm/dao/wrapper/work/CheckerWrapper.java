/*
 * Declares the checker-list contract, where getCheckerList takes a CheckerListParam and returns
 * void. The View's handleCheckerList accepts a ReporterListBean, the same type that the
 * AllPersonWrapper view receives.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.CheckerListParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CheckerWrapper {
    interface Presenter extends IBasePresenter {
        void getCheckerList(CheckerListParam checkerListParam);
    }

    interface View extends IBaseView<Presenter> {
        void handleCheckerList(ReporterListBean reporterListBean);
    }
}
