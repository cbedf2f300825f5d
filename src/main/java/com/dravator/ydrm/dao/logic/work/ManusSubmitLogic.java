/*
 * Submits a check. MaunsCheckParams from the bundle's "media_details" entry are passed to
 * submitMaunsCheckAlt in a ResultTask built with defaultCallBack and given to fireConcurrenceTask.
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

public class ManusSubmitLogic extends BaseLogic {
    public MaunsCheckParams params;

    protected ManusSubmitLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("media_details");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ManusUnPublishLogic reads the same key and type but calls submitMaunsCheck.
                // Which of the two classes is built therefore decides which facade method receives
                // the same params.
                return ApiFacade.getInstance(context).submitMaunsCheckAlt(params);
            }
        });
    }
}
