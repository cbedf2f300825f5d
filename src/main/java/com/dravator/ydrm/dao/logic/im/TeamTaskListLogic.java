/*
 * Reads TeamTaskListParams from the caller's Bundle and submits ApiFacade.fetchTeamTasks in a
 * ResultTask through fireConcurrenceTask. The returned object, typed TeamTaskListData, goes to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.TeamTaskListParams;
import com.dravator.ydrm.dao.model.response.im.TeamTaskListData;

/**
 * @Description:团队任务列表
 */
public class TeamTaskListLogic extends BaseLogic {
    public TeamTaskListParams params;

    protected TeamTaskListLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The sender must store the params under team_task_list. Otherwise getParcelable returns
        // null and that null is sent on.
        params = args.getParcelable("team_task_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<TeamTaskListData>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.fetchTeamTasks(params);
            }
        });
    }
}
