/*
 * Asks ApiFacade.checkCanLive with CheckCanLiveParams and returns a CanLiveResponse; the params
 * come from the Bundle key "live_check" and invokeLogic fires the request as a ResultTask on
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.dravator.ydrm.dao.model.response.work.CanLiveResponse;

/**
 * 能否开播
 */
public class CheckCanLiveLogic extends BaseLogic {

    public CheckCanLiveParams params;

    protected CheckCanLiveLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // A null here, from an absent entry, is not checked and reaches checkCanLive unchanged.
        params = data.getParcelable("live_check");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CanLiveResponse>(defaultCallBack) {
            @Override
            public CanLiveResponse call() {
                return ApiFacade.getInstance(context).checkCanLive(params);
            }
        });
    }
}
