/*
 * Declares a view and presenter pair for related tasks: requestTaskList takes
 * RelationTaskListParams, and the view receives a RelationPlansResponse through
 * handleTaskListResult.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.RelationTaskListParams;
import com.dravator.ydrm.dao.model.response.work.RelationPlansResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface RelationTaskWrapper {

    interface View extends IBaseView<Presenter>{
        void handleTaskListResult(RelationPlansResponse response);
    }

    interface Presenter extends IBasePresenter{
        void requestTaskList(RelationTaskListParams params);
    }
}
