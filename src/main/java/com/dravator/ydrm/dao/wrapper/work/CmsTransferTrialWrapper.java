/*
 * Declares the transfer-trial contract, where the Presenter requests check persons, common check
 * persons and the transfer itself, all returning void.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.dravator.ydrm.dao.model.params.work.CmsReviewParams;
import com.dravator.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CmsTransferTrialWrapper {

    interface Presenter extends IBasePresenter{
        void requestCheckPerson(CmsCheckPersonParams params);
        void requestTransferTrial(CmsReviewParams params);
        /**
         * Takes the same CmsCheckPersonParams as requestCheckPerson, but its callback receives a
         * CmsCommonCheckListResponse instead of a CmsCheckListResponse.
         */
        void requestCommonCheckPerson(CmsCheckPersonParams params);
    }

    interface View extends IBaseView<Presenter>{
        void handleCheckPerson(CmsCheckListResponse reponse);
        /**
         * The transfer result arrives as a plain BaseResponse.
         */
        void handleMTransferTrial(BaseResponse reponse);
        void handleCommonCheckPerson(CmsCommonCheckListResponse reponse);
    }
}
