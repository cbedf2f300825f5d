/*
 * Lists the channels content has been distributed to. DiffchannelsParams are read from the Bundle,
 * and invokeLogic returns ApiFacade.fetchDiffChannels from a ResultTask that fireConcurrenceTask
 * starts with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.DiffchannelsParams;
import com.dravator.ydrm.dao.model.response.work.DiffchannelsResponse;

/**
 * 已分发渠道
 */
public class RequestDiffchannelsLogic extends BaseLogic {

    public DiffchannelsParams params;

    protected RequestDiffchannelsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Bundle keys are case-sensitive, so the sender must write Diff_channels with this exact
        // capitalisation, or params is null.
        params = data.getParcelable("Diff_channels");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<DiffchannelsResponse>(defaultCallBack) {
            @Override
            public DiffchannelsResponse call() {
                return ApiFacade.getInstance(context).fetchDiffChannels(params);
            }
        });
    }
}
