/*
 * Declares the clue editing contract. The Presenter loads edit info, saves the clue, and uploads
 * or deletes attachments, all returning void, and the View has a callback for each.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.dravator.ydrm.dao.model.params.work.SaveClueParams;
import com.dravator.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.dravator.ydrm.dao.model.response.work.ClueAttachResponse;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ClueEditWrapper {

    interface Presenter extends IBasePresenter{
        /**
         * Takes the same ClueDetailParams as requestClueDetail in ClueDetailWrapper, and its
         * callback receives the same ClueDetailResponse.
         */
        void requestClueEditInfo(ClueDetailParams params);
        void saveClueInfo(SaveClueParams params);
        void upLoadAttaches(UploadClueAttackesParams params);
        void deleteAttaches(DeleteClueAttackesParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleClueEditInfo(ClueDetailResponse params);
        void handleSaveClueInfo(BaseResponse params);
        /**
         * Uploads report back a ClueAttachResponse, while save and delete get only a BaseResponse.
         */
        void handleUpLoadAttaches(ClueAttachResponse params);
        void handleDeleteAttaches(BaseResponse reponse);
    }

}
