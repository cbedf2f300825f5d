/*
 * Fetches the live list. The constructor reads LiveListParams from the bundle, and invokeLogic
 * queues a ResultTask with defaultCallBack whose call passes those params to fetchLiveList.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.LiveListParams;
import com.dravator.ydrm.dao.model.response.work.LiveListResponse;

public class GetLiveListLogic extends BaseLogic {
    public LiveListParams params;

    protected GetLiveListLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // getParcelable yields null when "live_list" is absent, and that null reaches
        // fetchLiveList unchanged. A null bundle throws NullPointerException here.
        params = bundle.getParcelable("live_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<LiveListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchLiveList(params);
            }
        });
    }
}
