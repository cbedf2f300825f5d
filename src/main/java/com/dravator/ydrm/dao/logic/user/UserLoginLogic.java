/*
 * Sends UserLoginParams to ApiFacade.login and yields a LoginBean: the constructor pulls the
 * params out of the incoming Bundle, and invokeLogic wraps the facade call in a ResultTask built
 * on BaseLogic's defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.UserLoginParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

/**
 * 账号密码登录
 */
public class UserLoginLogic extends BaseLogic {

    public UserLoginParams params;

    protected UserLoginLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Key "user_login" differs from UserPreLoginLogic's key, so a Bundle built for that class
        // leaves params null here.
        params = data.getParcelable("user_login");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<LoginBean>(defaultCallBack) {
            @Override
            public LoginBean call() {
                return ApiFacade.getInstance(context).login(params);
            }
        });
    }
}
