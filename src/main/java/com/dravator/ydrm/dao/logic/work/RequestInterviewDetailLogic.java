/*
 * Loads an interview's detail. InterviewDetailParams come from the Bundle under interview_detail,
 * and invokeLogic wraps ApiFacade.loadInterviewDetail in a ResultTask that fireConcurrenceTask
 * runs with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;

/**
 * 采访详情
 */
public class RequestInterviewDetailLogic extends BaseLogic {

    public InterviewDetailParams params;

    protected RequestInterviewDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("interview_detail");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<InterviewDetailReponse>(defaultCallBack) {
            @Override
            public InterviewDetailReponse call() {
                // params is read when the task runs, so the public field must be set before then;
                // null comes from a missing Bundle entry.
                return ApiFacade.getInstance(context).loadInterviewDetail(params);
            }
        });
    }
}
