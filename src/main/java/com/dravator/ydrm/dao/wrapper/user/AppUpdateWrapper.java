/*
 * Declares the app-update contract, where the Presenter's download requests return void and the
 * View gets a start notice and progress updates.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface AppUpdateWrapper {
    interface Presenter extends IBasePresenter {
        void downloadApp(String filesPath);

        void downLoadFile(String fileUrl, String filesPath);

    }

    interface View extends IBaseView<Presenter> {
        /**
         * Receives current before count, which is the opposite order from handleUploadProcess in
         * EditorUploadFilesWrapper.
         */
        void handleDownloadProcess(long current, long count, boolean complete);

        void handleStartDownload();
    }
}
