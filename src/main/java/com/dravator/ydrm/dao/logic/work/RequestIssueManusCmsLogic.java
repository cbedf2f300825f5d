/*
 * Sends a manuscript's content out for distribution. IssueManusCmsParams are read from the Bundle,
 * and invokeLogic has fireConcurrenceTask run a ResultTask returning ApiFacade.issueManusCms as a
 * CommonResponse, with defaultCallBack attached.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.IssueManusCmsParams;

/**
 * 内容分发
 */
public class RequestIssueManusCmsLogic extends BaseLogic {

    public IssueManusCmsParams params;

    protected RequestIssueManusCmsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Must equal the sender's key issue_manus_cms; if it is missing, params is null.
        params = data.getParcelable("issue_manus_cms");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFacade.getInstance(context).issueManusCms(params);
            }
        });
    }
}
