/*
 * Declares a view and presenter pair for the give-back person step: giveBackPerson takes
 * GiveBackPersonParams, and the view receives a ReporterListBean, the same bean type the reporter
 * list and checker list contracts deliver.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface GivebackPersonWrapper {

    interface View extends IBaseView<Presenter>{

        void handleGiveBackPerson(ReporterListBean reporterListBean);
    }

    interface Presenter extends IBasePresenter{

        void giveBackPerson(GiveBackPersonParams params);
    }
}
