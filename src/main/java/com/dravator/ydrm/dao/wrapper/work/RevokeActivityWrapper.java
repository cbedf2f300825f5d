/*
 * Declares the contract for withdrawing a manuscript. The presenter fetches channel resources and
 * submits the revoke request, and the view receives each result through its own handler.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.DiffchannelsParams;
import com.dravator.ydrm.dao.model.params.work.RevokeParams;
import com.dravator.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 撤稿
 */
public interface RevokeActivityWrapper {
    interface View extends IBaseView<Presenter> {

        void handleDiffchannelsResult(DiffchannelsResponse resultbean);//不同地方频道资源

        void handlRevoke(CommonResponse  bean);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The revoke outcome comes back as a CommonResponse in handlRevoke, apart from the channel
         * list.
         */
        void getRevoke(RevokeParams param);

        void getDiffchannelList(DiffchannelsParams param);// 获取不同地方频道资源

    }
}
