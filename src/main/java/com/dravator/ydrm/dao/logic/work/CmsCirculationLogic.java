/*
 * Sends CmsCirculationParams to ApiFacade.circulateCms and returns a CmsPassOnResponse; the
 * constructor reads them under "cms_circulation" and invokeLogic fires the call as a concurrent
 * ResultTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.CmsCirculationParams;
import com.dravator.ydrm.dao.model.response.work.CmsPassOnResponse;

/**
 * 内容流转记录
 */
public class CmsCirculationLogic extends BaseLogic {

    public CmsCirculationParams params;

    protected CmsCirculationLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("cms_circulation");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CmsPassOnResponse>(defaultCallBack) {
            @Override
            public CmsPassOnResponse call() {
                // call() returns the facade result directly, so circulateCms must return
                // CmsPassOnResponse or a subtype of it.
                return ApiFacade.getInstance(context).circulateCms(params);
            }
        });
    }
}
