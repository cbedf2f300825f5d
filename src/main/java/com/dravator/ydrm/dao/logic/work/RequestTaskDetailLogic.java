/*
 * Fetches a task's detail. It casts the object from BaseLogic.getCommonParams to TaskDetailParams
 * and passes it to ApiFacade.fetchTaskDetail in a task started by invokeLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TaskDetailParams;
import com.dravator.ydrm.dao.model.response.work.TaskDetailReponse;

/**
 * 获取任务详情
 */
public class RequestTaskDetailLogic extends BaseLogic {

    public TaskDetailParams params;

    protected RequestTaskDetailLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // No Bundle key is read here. The cast fails with ClassCastException when the common
        // params object is of another type.
        this.params = (TaskDetailParams) super.getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<TaskDetailReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchTaskDetail(params);
            }
        });
    }
}
