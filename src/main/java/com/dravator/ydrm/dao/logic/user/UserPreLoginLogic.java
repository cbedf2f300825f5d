/*
 * Sends UserLoginParams to ApiFacade.loginUserAccounts and yields a UserAccountListBean; the
 * constructor reads the params from the Bundle, and invokeLogic fires the facade call as a
 * ResultTask built on defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.UserLoginParams;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;

/**
 * 预登录，返回账号所属机构列表
 */
public class UserPreLoginLogic extends BaseLogic {

    public UserLoginParams params;

    protected UserPreLoginLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Same params type as UserLoginLogic but a separate key; a missing entry leaves params
        // null, and that null is passed to the facade unchanged.
        params = data.getParcelable("user_pre_login");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<UserAccountListBean>(defaultCallBack) {
            @Override
            public UserAccountListBean call() {
                return ApiFacade.getInstance(context).loginUserAccounts(params);
            }
        });
    }
}
