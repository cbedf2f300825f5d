/*
 * Handles the interview deletion request. InterviewDetailParams are read from the Bundle, and
 * invokeLogic gives fireConcurrenceTask a ResultTask whose call() returns
 * ApiFacade.submitInterviewDetail as a BaseResponse, with defaultCallBack attached.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;

/**
 * 删除采访
 */
public class RequestInterviewDeleteLogic extends BaseLogic {

    public InterviewDetailParams params;

    protected RequestInterviewDeleteLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The sender packs under interview_delete; this uses the same params type as the detail
        // request but a separate key.
        params = data.getParcelable("interview_delete");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                return ApiFacade.getInstance(context).submitInterviewDetail(params);
            }
        });
    }
}
