/*
 * Fetches a ReporterListBean by passing CommonParam, read under "all_person", to
 * ApiFacade.fetchReporterList; invokeLogic fires the call as a concurrent ResultTask built on
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;

/**
 * 全部人员
 */
public class RequestAllPersonListLogic extends BaseLogic {

    public CommonParam params;

    protected RequestAllPersonListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("all_person");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterListBean>(defaultCallBack) {
            @Override
            public ReporterListBean call() {
                // RequestCheckerListLogic also yields a ReporterListBean, but from fetchCheckers
                // with a different params type.
                return ApiFacade.getInstance(context).fetchReporterList(params);
            }
        });
    }
}
