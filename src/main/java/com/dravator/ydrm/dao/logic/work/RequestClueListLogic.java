/*
 * Fetches a page of the clue list. The constructor unpacks ClueListParams from the Bundle, and
 * invokeLogic passes a ResultTask calling ApiFacade.fetchClueList to fireConcurrenceTask with
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ClueListParams;
import com.dravator.ydrm.dao.model.response.work.ClueListResponse;

/**
 * 线索列表
 */
public class RequestClueListLogic extends BaseLogic {

    public ClueListParams params;

    protected RequestClueListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("clue_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ClueListResponse>(defaultCallBack) {
            @Override
            public ClueListResponse call() {
                // call() reads params when the task runs, not when the task is built, so a
                // reassignment of this public field before then changes what is sent.
                return ApiFacade.getInstance(context).fetchClueList(params);
            }
        });
    }
}
