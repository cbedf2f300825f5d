/*
 * Declares the contract for live pushing: the presenter checks whether streaming is allowed and
 * cuts a live stream off, each with its own params type, and the view has one handler per result.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.dravator.ydrm.dao.model.params.work.CutOffLiveParams;
import com.dravator.ydrm.dao.model.response.work.CanLiveResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * description：直播推送
 */

public interface LivePushWrapper {

    interface View extends IBaseView<Presenter>{

        void handleCheckCanLive(CanLiveResponse response);

        /**
         * Starts with a capital H, unlike handleCheckCanLive, so an implementing class must use
         * this exact spelling.
         */
        void HandleCutOffLive(CommonResponse response);
    }

    interface Presenter extends IBasePresenter{

        void checkCanLive(CheckCanLiveParams params);

        void cutOffLive(CutOffLiveParams params);
    }
}
