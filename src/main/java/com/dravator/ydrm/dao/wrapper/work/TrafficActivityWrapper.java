/*
 * Declares a contract in which the presenter loads the traffic list without parameters and the
 * view receives a TrafficResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.response.work.TrafficResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 流量列表
 */
public interface TrafficActivityWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTrarricListResult(TrafficResponse resultbean);

    }

    interface Presenter extends IBasePresenter {

        void getTrarricList();
    }
}
