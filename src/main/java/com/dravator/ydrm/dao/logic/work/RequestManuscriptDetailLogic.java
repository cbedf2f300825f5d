/*
 * Loads one manuscript's detail. ManscriptDetailParams come from the Bundle under manus_detail,
 * and invokeLogic wraps ApiFacade.loadManuscript in a ResultTask started by fireConcurrenceTask
 * with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;

/**
 * 稿件详情
 */
public class RequestManuscriptDetailLogic extends BaseLogic {

    public ManscriptDetailParams params;

    protected RequestManuscriptDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("manus_detail");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ManuscriptResponse>(defaultCallBack) {
            @Override
            public ManuscriptResponse call() {
                // params is read only when call() runs, so a reassignment of the public field
                // before execution changes the request; a missing Bundle entry makes it null.
                return ApiFacade.getInstance(context).loadManuscript(params);
            }
        });
    }
}
