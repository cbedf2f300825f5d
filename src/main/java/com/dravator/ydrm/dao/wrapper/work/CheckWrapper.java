/*
 * Declares the pending-trial list contract. The Presenter takes a CommonParam and returns void,
 * and the View receives the list result as a general BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CheckWrapper {
    interface Presenter extends IBasePresenter {
        void getPendingTrialList(CommonParam params);
    }

    interface View extends IBaseView<Presenter> {
        void handlePendingTrialListResult(BaseResponse reponse);
    }
}
