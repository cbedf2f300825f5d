/*
 * Fetches a ReporterListBean through ApiFacade.fetchCheckers; the constructor accepts any
 * BaseParam under "checker_list", and call() narrows it to CheckerListParam before the request,
 * which invokeLogic fires as a concurrent ResultTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.work.CheckerListParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;

/**
 * 审核人列表；送审页只发 CommonParam（无关键字）
 */
public class RequestCheckerListLogic extends BaseLogic {

    /**
     * Declared as BaseParam so any subtype can arrive here; only a CheckerListParam is forwarded
     * as it is.
     */
    public BaseParam params;

    protected RequestCheckerListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("checker_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterListBean>(defaultCallBack) {
            @Override
            public ReporterListBean call() {
                // Any other subtype, or null since instanceof is false for null, is replaced by a
                // new CheckerListParam(""), so fetchCheckers never gets null from here.
                return ApiFacade.getInstance(context).fetchCheckers(params instanceof CheckerListParam
                        ? (CheckerListParam) params : new CheckerListParam(""));
            }
        });
    }
}
