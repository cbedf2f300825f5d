/*
 * Clears specific notifications: NoticeParams read under "notify_clear_only" go to
 * ApiFacade.fetchNotice, and the task is typed BaseResponse with defaultCallBack as its receiver.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.main.NoticeParams;

public class RequestNotifyClearOnlyLogic extends BaseLogic {
    public NoticeParams params;

    protected RequestNotifyClearOnlyLogic(Context context, Messenger messenger,
                                          Bundle params) {
        super(context, messenger, params);
        // The params type here is NoticeParams rather than the CommonParam used by the clear-all
        // and read-all requests, so the Bundle must hold a NoticeParams under this key.
        this.params = params.getParcelable("notify_clear_only");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // ApiFacade is obtained when call runs, using context, and fetchNotice's result is
                // handed back as is.
                return api.fetchNotice(params);
            }
        });
    }
}
