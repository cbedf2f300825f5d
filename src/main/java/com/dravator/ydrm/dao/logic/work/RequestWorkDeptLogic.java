/*
 * Fetches work departments: a CommonParam read from the Bundle key "work_dept" is passed by
 * invokeLogic to ApiFacade.fetchWorkDept inside a ResultTask, and the WorkDeptReponse goes to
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
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;

/**
 * 获取工作部门
 */
public class RequestWorkDeptLogic extends BaseLogic {

    public CommonParam params;


    protected RequestWorkDeptLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Uses the general CommonParam type, not a work-specific one; a missing key yields null,
        // which fetchWorkDept receives unchanged.
        params = data.getParcelable("work_dept");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<WorkDeptReponse>(defaultCallBack) {
            @Override
            public WorkDeptReponse call() {
                return ApiFacade.getInstance(context).fetchWorkDept(params);
            }
        });
    }
}
