/*
 * Declares a view and presenter pair for the reporter list: requestReporterList takes MapParams,
 * and the view gets a ReporterListBean through handleList.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.MapParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ReportListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleList(ReporterListBean response);
    }

    interface Presenter extends IBasePresenter {
        void requestReporterList(MapParams params);
    }
}
