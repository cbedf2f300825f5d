/*
 * Matches GetDepartsWrapper member for member, with a no-argument getDeparts and a view fed a
 * DepartmentResponse, here for the manuscript allocation structure.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * description：获取稿件分配组织架构
 */

public interface ManusDepartmentWrapper {

    interface View extends IBaseView<Presenter>{
        void handleDeparts(DepartmentResponse response);
    }


    interface Presenter extends IBasePresenter{
        void getDeparts();
    }
}
