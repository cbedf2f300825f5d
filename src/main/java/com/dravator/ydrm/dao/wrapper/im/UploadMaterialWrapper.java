/*
 * Contract for uploading team material: the presenter starts the upload from
 * UploadTeamMaterialParams, and the view receives progress updates plus the final
 * UploadMaterialResult.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.dravator.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface UploadMaterialWrapper {

    interface Presenter extends IBasePresenter {

        void uploadMaterial(UploadTeamMaterialParams params);
    }

    interface View extends IBaseView<UploadMaterialWrapper.Presenter> {

        /**
         * Reports progress as current out of total with a success flag; for example 512 of 2048
         * means a quarter done.
         */
        void handleUploadProcess(long current, long total, boolean success);

        void handleUploadMaterial(UploadMaterialResult uploadMaterialResult);

    }

}
