/*
 * Fetches a department's manuscripts. DeptMaunsParams come from the Bundle at construction, and
 * invokeLogic wraps ApiFacade.fetchDeptManus in a ResultTask started by fireConcurrenceTask with
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.DeptMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 部门稿件
 */
public class RequestDeptManusListLogic extends BaseLogic {

    public DeptMaunsParams params;

    protected RequestDeptManusListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Must match the sender's key, dept_manus_list; if that entry is absent, getParcelable
        // returns null.
        params = data.getParcelable("dept_manus_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ManusListReponse>(defaultCallBack) {
            @Override
            public ManusListReponse call() {
                return ApiFacade.getInstance(context).fetchDeptManus(params);
            }
        });
    }
}
