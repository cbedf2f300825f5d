/*
 * Declares a one-call contract: the presenter fetches reporters with a CommonParam, and the view
 * receives them as a ReporterListBean through handleReporterList.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * @Description: 同部门中网联记者
 */
public interface ReporterWrapper {

    interface View extends IBaseView<Presenter> {

        void handleReporterList(ReporterListBean datas);
    }

    interface Presenter extends IBasePresenter {

        void getReporterList(CommonParam param);
    }

}
