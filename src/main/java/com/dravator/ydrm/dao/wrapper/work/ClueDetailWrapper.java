/*
 * Declares the clue detail contract, with a Presenter that fetches a clue's detail and deletes a
 * clue, each returning void.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ClueDetailWrapper {

    interface Presenter extends IBasePresenter{
        void requestClueDetail(ClueDetailParams params);
        void deleteClue(ClueDetailDeleteParams params);
    }

    interface View extends IBaseView<Presenter>{
        void handleClueDetail(ClueDetailResponse reponse);
        /**
         * Receives a plain BaseResponse for deletion, while the detail callback gets a
         * ClueDetailResponse.
         */
        void handleDeleteCule(BaseResponse reponse);
    }

}
