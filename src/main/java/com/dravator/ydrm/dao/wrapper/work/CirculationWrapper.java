/*
 * Declares the circulation manuscript list contract. The Presenter takes a CommonParam and returns
 * void, and the View gets the result as a general BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CirculationWrapper {
    interface Presenter extends IBasePresenter {
        void getCirculationManusList(CommonParam params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCirculationManusListResult(BaseResponse reponse);
    }
}
