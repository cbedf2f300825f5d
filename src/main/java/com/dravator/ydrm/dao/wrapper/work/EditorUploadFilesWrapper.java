/*
 * Declares the editor file-upload contract, with a View that receives the final UploadResponse and
 * separate progress updates.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface EditorUploadFilesWrapper {
    interface Presenter extends IBasePresenter {
        void uploadFiles(UploadFileParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleUploadFiles(UploadResponse uploadResponse);

        /**
         * Takes count before current, the reverse of handleDownloadProcess in AppUpdateWrapper, so
         * match this order when calling it.
         */
        void handleUploadProcess(long count, long current, boolean complete);
    }
}
