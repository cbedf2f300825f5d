/*
 * Declares a view and presenter pair for creating a live stream: saveLive takes SaveLiveParams,
 * and the view gets back a LiveDetailResponse, the same type LiveDetailWrapper delivers for a
 * detail query.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.SaveLiveParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface LiveCreateWrapper {

    interface View extends IBaseView<Presenter>{

        void handleSaveLive(LiveDetailResponse response);
    }

    interface Presenter extends IBasePresenter{

        void saveLive(SaveLiveParams params);

    }
}
