/*
 * Sends MaunsCheckParams, read from the bundle under "media_details", to
 * ApiFacade.submitMaunsCheck. The call runs inside a ResultTask typed for CommonResponse, built
 * with defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;

public class ManusUnPublishLogic extends BaseLogic {
    public MaunsCheckParams params;

    protected ManusUnPublishLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // Uses the same key and parcelable type as ManusSubmitLogic, so one bundle fits both
        // classes. Without the key, params is null.
        params = bundle.getParcelable("media_details");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).submitMaunsCheck(params);
            }
        });
    }
}
