/*
 * Contract for the residue-time request: getResidueTime takes common params, and handleResidueTime
 * receives the resulting BaseResponse, which the view interprets itself.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ResidueTimeWrapper {
    interface Presenter extends IBasePresenter{
        void getResidueTime(CommonParam params);
    }

    interface View extends IBaseView<Presenter>{
        void handleResidueTime(BaseResponse baseResponse);
    }

}
