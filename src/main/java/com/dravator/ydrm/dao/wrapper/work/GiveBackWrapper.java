/*
 * Declares a view and presenter pair for giving back a manuscript: giveBackManus takes
 * GiveBackParams and returns void, while the view accepts a BaseResponse through handleGiveback.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.GiveBackParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface GiveBackWrapper {

    interface View extends IBaseView<Presenter> {

        void handleGiveback(BaseResponse baseResponse);
    }

    interface Presenter extends IBasePresenter {

        void giveBackManus(GiveBackParams params);
    }
}
