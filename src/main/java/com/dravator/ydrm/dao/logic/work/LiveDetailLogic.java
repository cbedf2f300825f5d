/*
 * Fetches live detail. LiveDetailParams from the bundle's "live_detail" entry are passed to
 * fetchLiveDetail in a ResultTask built with defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.LiveDetailParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;

public class LiveDetailLogic extends BaseLogic {
    public LiveDetailParams params;

    protected LiveDetailLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // The params are read once, here. Replacing the bundle entry later has no effect, though
        // the public field itself can still be reassigned before the task runs.
        params = bundle.getParcelable("live_detail");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<LiveDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchLiveDetail(params);
            }
        });
    }
}
