/*
 * Declares the contract for pinned contacts. The presenter loads them with GetTopContactParams and
 * removes one, and the view handles the loaded list and the removal result.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 获取置顶人员
 */
public interface TopContactsWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * This is the only list handler here, and its ReporterListBean type matches the reporter
         * list contracts.
         */
        void handleGetOrgContactsList(ReporterListBean resultbean);

        void handleDelTopContactResult(BaseResponse bean);

    }

    interface Presenter extends IBasePresenter {
        void getTopContactsList(GetTopContactParams param);
        /**
         * Removal reuses the add parameter type, AddTopicContactParams.
         */
        void delTopContactsList(AddTopicContactParams param);

    }
}
