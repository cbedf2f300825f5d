/*
 * Gets the reporter list. It reads a CommonParam stored under "reporter_list" and, on invokeLogic,
 * calls ApiFacade.fetchReporterListAlt from a task created with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;

/**
 * 记者列表
 */
public class RequestReporterListLogic extends BaseLogic {

    public CommonParam params;

    protected RequestReporterListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = params.getParcelable("reporter_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterListBean>(defaultCallBack) {
            @Override
            public Object call() {
                // This runs only when the submitted task executes, and it reads the params field
                // at that moment.
                return ApiFacade.getInstance(context).fetchReporterListAlt(params);
            }
        });
    }
}
