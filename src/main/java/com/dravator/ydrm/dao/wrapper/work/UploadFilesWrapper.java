/*
 * Declares the file upload contract. The presenter uploads files and deletes a picture, both with
 * UploadFileParams. The view receives the upload result as an UploadResult, byte-count progress
 * reports, and the delete outcome as a BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResult;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface UploadFilesWrapper {
    //lifecycle of upload file
    interface View extends IBaseView<Presenter> {
        void handleUploadFiles(UploadResult datas);

        //show those progresses of uploading files
        void handleUploadProcess(long byteWritten, long contentLength, boolean done);

        void handleDeleteResult(BaseResponse responsebean);
    }

    interface Presenter extends IBasePresenter {
        void uploadFiles(UploadFileParams param);

        /**
         * Deleting takes the same UploadFileParams type as uploading.
         */
        void deletePic(UploadFileParams param);
    }
}
