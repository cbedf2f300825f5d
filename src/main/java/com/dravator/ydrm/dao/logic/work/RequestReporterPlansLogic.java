/*
 * Fetches the reporter-side work order plan list. The TaskListParams from the Bundle are stored at
 * construction and handed to ApiFacade.fetchReporterPlans by the task that invokeLogic submits.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.response.work.ReporterPlansResponse;

/**
 * 工单记者端列表
 */
public class RequestReporterPlansLogic extends BaseLogic {

    public TaskListParams params;

    protected RequestReporterPlansLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // TaskListParams is also read by RequestTaskListLogic under "task_list". Only this key and
        // this class decide that the reporter plans call is made.
        this.params = params.getParcelable("reporter_plan");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<ReporterPlansResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchReporterPlans(params);
            }
        });
    }
}
