/*
 * Forwards a manuscript. ManusTransmitParams are read from the Bundle, and invokeLogic queues,
 * through fireConcurrenceTask, a ResultTask that returns ApiFacade.submitManusTransmit as a
 * CommonResponse to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;

/**
 * 稿件转发
 */
public class RequestManusTransmitLogic extends BaseLogic {

    public ManusTransmitParams params;

    protected RequestManusTransmitLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Must match the sender's key manus_transmit; without that entry, params stays null.
        params = data.getParcelable("manus_transmit");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFacade.getInstance(context).submitManusTransmit(params);
            }
        });
    }
}
