/*
 * Loads the topic list. TaskListParams from the "task_list" key are kept in a field and sent
 * through ApiFacade.fetchTaskList by the task submitted in invokeLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.response.work.TaskListReponse;

/**
 * 选题列表
 */
public class RequestTaskListLogic extends BaseLogic {

    public TaskListParams params;


    protected RequestTaskListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("task_list");
    }

    @Override
    public void invokeLogic() {

        // Each invokeLogic call builds and submits a fresh task. The field is read only when that
        // task's call runs.
        fireConcurrenceTask(new ResultTask<TaskListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchTaskList(params);
            }
        });
    }
}
