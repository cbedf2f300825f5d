/*
 * Declares a photo material upload contract: the presenter uploads with UploadPhotoParams, and the
 * view gets progress reports and a final BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface UploadPhotoMaterialWrapper {
    //lifecycle of upload file
    interface View extends IBaseView<Presenter> {

        /**
         * byteWritten out of contentLength gives the share sent, so 512 of 2048 bytes is 25
         * percent.
         */
        void handleUploadProcess(long byteWritten, long contentLength, boolean done);

        void handleUploadMaterial(BaseResponse responsebean);
    }

    interface Presenter extends IBasePresenter {
        void uploadMaterial(UploadPhotoParams param);
    }
}
