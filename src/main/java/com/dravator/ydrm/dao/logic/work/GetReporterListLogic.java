/*
 * Fetches reporters through fetchMapReporters, using MapParams taken from the bundle under
 * "reporter_list" in the constructor. invokeLogic wraps the call in a ResultTask with
 * defaultCallBack for fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MapParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;

public class GetReporterListLogic extends BaseLogic {
    public MapParams params;

    protected GetReporterListLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // GivebackPersonListLogic reads the same "reporter_list" key as GiveBackPersonParams. A
        // bundle holding that type under this key makes this assignment throw ClassCastException.
        params = bundle.getParcelable("reporter_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchMapReporters(params);
            }
        });
    }
}
