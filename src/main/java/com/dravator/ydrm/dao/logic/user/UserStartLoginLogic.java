/*
 * Logs in through ApiFacade.loginByAccount with UserLoginByAccountParams, producing the same
 * LoginBean type as UserLoginLogic; the constructor reads the params and invokeLogic fires the
 * call as a concurrent ResultTask.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.UserLoginByAccountParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

/**
 * 选定机构后登录
 */
public class UserStartLoginLogic extends BaseLogic {

    /**
     * Public and not final: callers can replace it after construction and before the task's call
     * runs.
     */
    public UserLoginByAccountParams params;

    protected UserStartLoginLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("user_start_login");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<LoginBean>(defaultCallBack) {
            @Override
            public LoginBean call() {
                return ApiFacade.getInstance(context).loginByAccount(params);
            }
        });
    }
}
