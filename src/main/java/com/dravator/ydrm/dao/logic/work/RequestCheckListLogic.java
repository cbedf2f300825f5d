/*
 * Passes CheckListParams, read under "check_list", to ApiFacade.fetchCheckList and returns a
 * CheckManusResponse; invokeLogic wraps the call in a ResultTask and fires it as a concurrent
 * task.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.CheckListParams;
import com.dravator.ydrm.dao.model.response.work.CheckManusResponse;

/**
 * 我的审核
 */
public class RequestCheckListLogic extends BaseLogic {

    public CheckListParams params;

    protected RequestCheckListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("check_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CheckManusResponse>(defaultCallBack) {
            @Override
            public CheckManusResponse call() {
                // The params field is read when call() runs, so a value set after construction is
                // the one sent.
                return ApiFacade.getInstance(context).fetchCheckList(params);
            }
        });
    }
}
