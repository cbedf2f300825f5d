/*
 * Reads DelTaskMainParams from the caller's Bundle and submits ApiFacade.deleteMainTask in a
 * ResultTask through fireConcurrenceTask, delivering the returned object to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.DelTaskMainParams;

public class DelTaskMainLogic extends BaseLogic {
    public DelTaskMainParams params;

    protected DelTaskMainLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // Bundle.getParcelable gives null for an absent key del_task_main, and that null is
        // forwarded to deleteMainTask unchanged.
        params = args.getParcelable("del_task_main");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.deleteMainTask(params);
            }
        });
    }
}
