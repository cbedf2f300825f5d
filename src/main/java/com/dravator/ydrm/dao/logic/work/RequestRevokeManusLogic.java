/*
 * Withdraws a manuscript from review. It reads RevokeParams from the "revoke_manus" entry and,
 * when invokeLogic runs, calls ApiFacade.revokeManus inside a task tied to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.RevokeParams;

/**
 * 撤审稿件
 */
public class RequestRevokeManusLogic extends BaseLogic {

    public RevokeParams params;

    protected RequestRevokeManusLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("revoke_manus");
    }

    @Override
    public void invokeLogic() {

        // The task is typed with CommonResponse, unlike the BaseResponse used by the clue-saving
        // and topic logics. call itself returns whatever revokeManus gives back.
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).revokeManus(params);
            }
        });
    }
}
