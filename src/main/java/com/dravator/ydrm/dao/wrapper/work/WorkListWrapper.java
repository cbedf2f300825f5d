/*
 * Declares a contract in which the presenter loads works with WorkListParams plus an int type, and
 * the view receives a WorkListResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.WorkListParams;
import com.dravator.ydrm.dao.model.response.work.WorkListResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * @Description: 作品列表
 */
public interface WorkListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleWorkList(WorkListResponse datas);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The type argument travels apart from the params object; its accepted values are not
         * defined here.
         */
        void getWorkList(WorkListParams params, int type);
    }
}
