/*
 * Sends the clear-all notification request: a CommonParam read under "notify_clear_all" goes to
 * ApiFacade.fetchBaseResult, and the task, typed BaseResponse, reports to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;

public class RequestNotifyClearAllLogic extends BaseLogic {
    public CommonParam params;

    protected RequestNotifyClearAllLogic(Context context, Messenger messenger,
                                         Bundle params) {
        super(context, messenger, params);
        // The field is filled only here, after super runs, from the Bundle that was also passed to
        // the base constructor; a missing key leaves it null.
        this.params = params.getParcelable("notify_clear_all");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // fetchBaseResult receives the field, not the Bundle, because the constructor's
                // Bundle argument is out of scope here.
                return api.fetchBaseResult(params);
            }
        });
    }
}
