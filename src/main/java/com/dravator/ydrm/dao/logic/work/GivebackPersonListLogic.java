/*
 * Fetches the give-back person list. The constructor takes GiveBackPersonParams from the bundle,
 * and invokeLogic queues a ResultTask with defaultCallBack whose call forwards them to
 * fetchGiveBackPersons. The task is typed for ReporterListBean, as in GetReporterListLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;

public class GivebackPersonListLogic extends BaseLogic {
    public GiveBackPersonParams params;

    protected GivebackPersonListLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // The "reporter_list" key is shared with GetReporterListLogic, which reads MapParams from
        // it. A bundle carrying that type makes this line throw ClassCastException.
        params = bundle.getParcelable("reporter_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchGiveBackPersons(params);
            }
        });
    }
}
