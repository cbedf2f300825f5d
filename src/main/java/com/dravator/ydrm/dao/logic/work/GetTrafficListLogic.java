/*
 * Fetches traffic data with no parameters. invokeLogic hands fireConcurrenceTask a ResultTask,
 * built with the inherited defaultCallBack, whose call returns the result of fetchTraffic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.response.work.TrafficResponse;

public class GetTrafficListLogic extends BaseLogic {

    protected GetTrafficListLogic(Context context, Messenger responeHandler, Bundle bundle) {
        // The bundle goes only to the superclass; nothing in it feeds the request.
        super(context, responeHandler, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<TrafficResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchTraffic();
            }
        });
    }
}
