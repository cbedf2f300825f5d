/*
 * Fetches the user's interview plans. TaskListParams come from the Bundle, and invokeLogic starts
 * a ResultTask through fireConcurrenceTask whose call() returns ApiFacade.fetchReporterPlansAlt as
 * a ReporterPlansResponse to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.response.work.ReporterPlansResponse;

/**
 * 我的采访计划
 */
public class RequestMyInterviewPlanListLogic extends BaseLogic {

    public TaskListParams params;

    protected RequestMyInterviewPlanListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Must match the sender's key my_interview; this key is distinct from my_interview_receive
        // and my_interview_state, and a missing entry gives null params.
        params = data.getParcelable("my_interview");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterPlansResponse>(defaultCallBack) {
            @Override
            public ReporterPlansResponse call() {
                return ApiFacade.getInstance(context).fetchReporterPlansAlt(params);
            }
        });
    }
}
