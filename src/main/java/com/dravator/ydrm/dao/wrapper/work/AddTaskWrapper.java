/*
 * Declares the task-creation contract, where the Presenter's AddTask takes AddTaskParams and
 * returns void, and the View's handleAddTask receives a BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.AddTaskParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface AddTaskWrapper {

    interface  Presenter extends IBasePresenter{
        void AddTask(AddTaskParams params);
    }

    interface View extends IBaseView<Presenter>{
        void handleAddTask(BaseResponse reponse);
    }

}
