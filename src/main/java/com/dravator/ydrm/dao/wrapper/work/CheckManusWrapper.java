/*
 * Declares the manuscript-check contract. Three Presenter methods share MaunsCheckParams, a fourth
 * takes CmsManusCheckParams, and all four return void.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CheckManusWrapper {
    interface Presenter extends IBasePresenter {
        void checkManus(MaunsCheckParams params);

        void submitManus(MaunsCheckParams params);

        void unPublishManus(MaunsCheckParams params);

        void requestManusCheck(CmsManusCheckParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * This is the only View callback declared, so the method alone does not tell the view
         * which of the four Presenter requests it answers.
         */
        void handleSuccess(CommonResponse reponse);
    }
}
