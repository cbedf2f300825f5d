/*
 * Updates a live entry. UpdateLiveParams taken from the bundle under "live_upload" are sent
 * through ApiFacade.updateLive in a ResultTask typed for CommonResponse, built with
 * defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UpdateLiveParams;

public class LiveUploadLogic extends BaseLogic {
    public UpdateLiveParams params;

    protected LiveUploadLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("live_upload");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The update is issued only when the task's call() runs, and it reads params at
                // that time.
                return ApiFacade.getInstance(context).updateLive(params);
            }
        });
    }
}
