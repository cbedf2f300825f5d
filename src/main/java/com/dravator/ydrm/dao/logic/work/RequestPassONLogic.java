/*
 * Requests the manuscript pass-on list. It reads PassOnParams from the Bundle and, on invokeLogic,
 * submits a task that calls ApiFacade.passOnManus.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.PassOnParams;
import com.dravator.ydrm.dao.model.response.work.PassOnResponse;

/**
 * 稿件传递列表请求
 */
public class RequestPassONLogic extends BaseLogic {

    public PassOnParams params;

    /**
     * The constructor is protected, so only subclasses or classes in this package can build it. If
     * super accepts a null Bundle, the getParcelable call that follows throws
     * NullPointerException.
     */
    protected RequestPassONLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = params.getParcelable("pass_on_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<PassOnResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).passOnManus(params);
            }
        });
    }
}
