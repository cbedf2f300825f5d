/*
 * Fetches departments through fetchDepartment, whereas GetDepartsLogic calls fetchDepartmentAlt.
 * The call is wrapped in a ResultTask with defaultCallBack that goes to fireConcurrenceTask, and
 * no bundle data is read.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;

public class ManusDepartLogic extends BaseLogic {

    protected ManusDepartLogic(Context context, Messenger responeHandler, Bundle bundle) {
        // Only the superclass receives the context, handler and bundle.
        super(context, responeHandler, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<DepartmentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchDepartment();
            }
        });
    }
}
