/*
 * Declares the contract for publishing news: the presenter loads a section list from a
 * CommonParam, publishes news from NewsParams and publishes files from FilesParams, and the view
 * receives the section list, a news result and upload progress.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.params.work.NewsParams;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface PublishNewsWrapper {

    interface View extends IBaseView<Presenter>{
        void handleSectionList(DeptListResponse response);

        void handleNewsResult(BaseResponse baseResponse);

        /**
         * Has the same byte-count and done-flag signature as the progress handler in
         * PhotoMaterialWrapper.
         */
        void handleUploadProcess(long bytesUploaded, long totalBytes, boolean done);
    }

    interface Presenter extends IBasePresenter{
        void getSectionList(CommonParam params);

        void publishNews(NewsParams params);

        void publishFiles(FilesParams params);
    }
}
