/*
 * Reads ResidueParams from the caller's Bundle and submits ApiFacade.fetchResidueTime in a
 * ResultTask through fireConcurrenceTask. The returned ResidueTimeResponse-typed object is
 * delivered to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ResidueParams;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;

public class RequestResidueTimeLogic extends BaseLogic {

    public ResidueParams params;

    protected RequestResidueTimeLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key is residue_time. A missing entry leaves params null, and fetchResidueTime
        // receives that null.
        params = args.getParcelable("residue_time");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ResidueTimeResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.fetchResidueTime(params);
            }
        });
    }
}
