/*
 * Declares the cancel-final contract. requestCancelFinal takes CancelFinalParams and returns void,
 * and the View's handleCancelFinal accepts a general BaseResponse rather than a more specific
 * response type.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.CancelFinalParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CancelFinalWrapper {
    interface Presenter extends IBasePresenter {
        void requestCancelFinal(CancelFinalParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCancelFinal(BaseResponse reponse);
    }
}
