/*
 * Declares the contract for uploading photo material: the quick upload and the public manuscript
 * photo upload both take UploadQuickPhotoParams, while the regular upload takes UploadPhotoParams.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface PhotoMaterialWrapper {

    interface View extends IBaseView<Presenter>{
        void handleUploadQuickMaterial(BaseResponse response);

        void handleUploadMaterial(BaseResponse baseResponse);

        /**
         * Reports progress as two byte counts and a done flag; for example 512 of 2048 bytes is 25
         * percent, and a totalBytes of 0 gives no meaningful percentage.
         */
        void handleUploadProcess(long bytesUploaded, long totalBytes, boolean done);
    }

    interface Presenter extends IBasePresenter{
        void uploadQuicKMaterial(UploadQuickPhotoParams params);

        void uploadMaterial(UploadPhotoParams params);

        void uploadPublicManusPhoto(UploadQuickPhotoParams params);
    }
}
