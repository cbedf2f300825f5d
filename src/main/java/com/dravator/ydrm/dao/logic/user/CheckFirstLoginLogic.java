/*
 * Asks the server whether this is a first login: CheckFirstLoginParams read under
 * "check_first_login" go to ApiFacade.checkFirstLogin in a task typed CheckFirstLoginReponse.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.dravator.ydrm.dao.model.response.user.CheckFirstLoginReponse;

public class CheckFirstLoginLogic extends BaseLogic {

    public CheckFirstLoginParams params;

    /**
     * Protected, so instances come only from code in com.dravator.ydrm.dao.logic.user or from a
     * subclass.
     */
    protected CheckFirstLoginLogic(Context context, Messenger messenger,
                                   Bundle params) {
        super(context, messenger, params);
        // The field is set after super returns; the bare params names the Bundle, and a missing
        // key yields null.
        this.params = params.getParcelable("check_first_login");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CheckFirstLoginReponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // The call result is returned as is, with no null or error check in this class.
                return api.checkFirstLogin(params);
            }
        });
    }
}
