/*
 * Reads CreatTeamTaskParams from the caller's Bundle and submits ApiFacade.createTeamTask in a
 * ResultTask through fireConcurrenceTask. Whatever the call returns is handed to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.CreatTeamTaskParams;

/**
 * @Description:创建团队任务
 */
public class CreateTeamTaskLogic extends BaseLogic {

    public CreatTeamTaskParams params;

    protected CreateTeamTaskLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key create_team_task must match the caller's. A missing entry makes params null,
        // which is passed to ApiFacade as is.
        params = args.getParcelable("create_team_task");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.createTeamTask(params);
            }
        });
    }
}
