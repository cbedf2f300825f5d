/*
 * Declares a one-call contract: the presenter loads a task's details from TaskDetailParams, and
 * the view receives them as a TaskDetailReponse in handleTaskDetail.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.TaskDetailParams;
import com.dravator.ydrm.dao.model.response.work.TaskDetailReponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * @Description: 任务详情
 */
public interface TaskDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void handleTaskDetail(TaskDetailReponse datas);
    }

    interface Presenter extends IBasePresenter {

        void getTaskDetail(TaskDetailParams param);
    }
}
