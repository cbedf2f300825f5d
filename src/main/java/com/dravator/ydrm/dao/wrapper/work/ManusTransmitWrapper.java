/*
 * Declares a view and presenter pair for transmitting a manuscript: requestTransmit takes
 * ManusTransmitParams, and the view receives a CommonResponse through handleTransmit.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ManusTransmitWrapper {

    interface View extends IBaseView<Presenter>{
        void handleTransmit(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter{
        void requestTransmit(ManusTransmitParams params);
    }
}
