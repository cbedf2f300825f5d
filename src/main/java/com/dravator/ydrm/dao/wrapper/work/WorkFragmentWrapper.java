/*
 * Declares a one-call contract: the presenter requests residue time with ResidueParams, and the
 * view receives a ResidueTimeResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.ResidueParams;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * @Description: 工作界面
 */
public interface WorkFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleResidueTime(ResidueTimeResponse datas);
    }

    interface Presenter extends IBasePresenter {
        void getResidueTime(ResidueParams model);
    }

}
