/*
 * Sends a paper return request. The constructor stores the PaperReturnParam found in the Bundle,
 * and invokeLogic wraps ApiFacade.returnPaper in a task bound to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.PaperReturnParam;

/**
 * 退稿
 */
public class RequestPaperReturnLogic extends BaseLogic {

    public PaperReturnParam params;

    protected RequestPaperReturnLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("pager_return");
    }

    @Override
    public void invokeLogic() {


        fireConcurrenceTask(new ResultTask<PaperReturnParam>(defaultCallBack) {
            @Override
            public Object call() {
                // The field is read when call runs, not when the task is created, so reassigning
                // the public field before then changes what is sent.
                return ApiFacade.getInstance(context).returnPaper(params);
            }
        });
    }
}
