/*
 * Fetches departments by handing fireConcurrenceTask a ResultTask, built with the inherited
 * defaultCallBack, whose call returns the result of ApiFacade's fetchDepartmentAlt. No bundle data
 * is read.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;

public class GetDepartsLogic extends BaseLogic {

    protected GetDepartsLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
    }

    @Override
    public void invokeLogic() {
        // The facade call sits inside call(), so it runs when the task is executed, not while
        // invokeLogic itself runs.
        fireConcurrenceTask(new ResultTask<DepartmentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchDepartmentAlt();
            }
        });
    }
}
