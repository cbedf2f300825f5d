/*
 * Declares a contract for renaming and deleting a resource, both driven by ResourceParams.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.ResourceParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 资源重命名、删除
 */
public interface ResourceWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * Serves both operations, so the response alone does not say whether a rename or a delete
         * produced it.
         */
        void handleSuccess(CommonResponse responsebean);

    }

    interface Presenter extends IBasePresenter {

        void renameResource(ResourceParams param);

        void deleteResource(ResourceParams param);

    }
}
