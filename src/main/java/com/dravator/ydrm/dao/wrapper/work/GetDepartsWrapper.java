/*
 * Declares a view and presenter pair for the organization structure: getDeparts takes no argument
 * and returns nothing, and the view is handed a DepartmentResponse through handleDeparts.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 获取组织结构
 */
public interface GetDepartsWrapper {

    interface View extends IBaseView<Presenter>{
        void handleDeparts(DepartmentResponse response);
    }


    interface Presenter extends IBasePresenter{
        void getDeparts();
    }
}
