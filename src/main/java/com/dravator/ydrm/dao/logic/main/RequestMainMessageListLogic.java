/*
 * Requests the main message list by reading a CommonParam under "main_notify_list" and running
 * ApiFacade.fetchMainMessage in a task typed MainMessageResponse, whose result goes to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;

public class RequestMainMessageListLogic extends BaseLogic {
    public CommonParam params;

    protected RequestMainMessageListLogic(Context context, Messenger messenger,
                                          Bundle params) {
        super(context, messenger, params);
        // In the constructor the bare name params means the Bundle argument, so only the this.
        // prefix stores into the field.
        this.params = params.getParcelable("main_notify_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<MainMessageResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // Here params resolves to the CommonParam field, because the Bundle argument is
                // out of scope in invokeLogic.
                return api.fetchMainMessage(params);
            }
        });
    }
}
