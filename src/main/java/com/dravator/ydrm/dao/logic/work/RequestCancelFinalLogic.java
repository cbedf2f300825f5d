/*
 * Sends CancelFinalParams to ApiFacade.cancelFinal and returns a BaseResponse; the constructor
 * reads them under the key "cancelFinal", and invokeLogic fires the call as a ResultTask on
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.CancelFinalParams;

/**
 * 取消终审
 */
public class RequestCancelFinalLogic extends BaseLogic {

    public CancelFinalParams params;

    protected RequestCancelFinalLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Unlike the other keys in this package this one is camel case with no underscores;
        // whoever fills the Bundle must use exactly this spelling.
        params = data.getParcelable("cancelFinal");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                return ApiFacade.getInstance(context).cancelFinal(params);
            }
        });
    }
}
