/*
 * Marks all notifications read by reading a CommonParam under "notify_read_all" and running
 * ApiFacade.readAllNotify in a task typed BaseResponse that reports to defaultCallBack.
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

public class RequestNotifyReadAllLogic extends BaseLogic {
    public CommonParam params;

    protected RequestNotifyReadAllLogic(Context context, Messenger messenger,
                                        Bundle params) {
        super(context, messenger, params);
        // this.params targets the public field, while the bare params is the Bundle; getParcelable
        // yields null if "notify_read_all" is absent.
        this.params = params.getParcelable("notify_read_all");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // The CommonParam field is passed through unchanged, and readAllNotify's return
                // value is the task's result.
                return api.readAllNotify(params);
            }
        });
    }
}
