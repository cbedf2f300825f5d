/*
 * Checks a verification code: CheckVerifyCodeParams read under "check_verify_code" go to
 * ApiFacade.checkVerifyCode, and the task, typed CommonResponse, delivers the result to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.CheckVerifyCodeParams;

public class CheckVerifyCodeLogic extends BaseLogic {

    public CheckVerifyCodeParams params;

    protected CheckVerifyCodeLogic(Context context, Messenger messenger,
                                   Bundle params) {
        super(context, messenger, params);
        // Only the this. prefix reaches the field, since params here is the Bundle argument; an
        // absent key stores null.
        this.params = params.getParcelable("check_verify_code");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // ApiFacade.getInstance(context) is looked up each time call runs, and
                // checkVerifyCode receives the params field.
                return api.checkVerifyCode(params);
            }
        });
    }
}
