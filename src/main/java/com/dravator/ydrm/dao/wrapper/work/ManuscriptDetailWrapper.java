/*
 * Declares the contract for a manuscript detail screen: the presenter loads the detail, submits a
 * check, fetches the checker list and cancels a check, and the view has one handler for each of
 * these four results.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.params.work.ManusCheckParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ManuscriptDetailWrapper {

    interface View extends IBaseView<Presenter>{
        void handleManuscriptDetailResult(ManuscriptResponse response);

        void handleManusCheck(BaseResponse response);

        void handleCheckerList(ReporterListBean response);

        void handleCancleCheck(BaseResponse response);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Shares ManscriptDetailParams with requestCancleCheckResult, so one parameter type serves
         * both loading and cancelling.
         */
        void requestManuscriptDetailResult(ManscriptDetailParams params);

        void requestManusCheck(ManusCheckParams params);

        /**
         * Takes the generic CommonParam and yields a ReporterListBean, the same bean used for
         * give-back persons and reporter lists.
         */
        void getCheckerList(CommonParam params);

        void requestCancleCheckResult(ManscriptDetailParams params);

    }
}
