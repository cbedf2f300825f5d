/*
 * Declares a view and presenter pair for loading live stream details: getLiveDetail takes
 * LiveDetailParams and returns void, and the view is handed a LiveDetailResponse through
 * handleDetailData.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.LiveDetailParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * description：直播详情
 */

public interface LiveDetailWrapper {

    interface View extends IBaseView<Presenter>{

        void handleDetailData(LiveDetailResponse response);
    }

    interface Presenter extends IBasePresenter{

        void getLiveDetail(LiveDetailParams params);
    }
}
