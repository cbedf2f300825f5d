/*
 * Requests a team's manuscript list. TeamManuscriptListParams from the caller's Bundle go to
 * ApiFacade.fetchTeamManuscripts inside a ResultTask submitted by fireConcurrenceTask, and
 * defaultCallBack receives the result.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;

/**
 * @Description:获取团队任务稿件列表
 */
public class GetTeamManusListLogic extends BaseLogic {
    public TeamManuscriptListParams params;

    protected GetTeamManusListLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key is create_team_manus, so the sender must use that exact string or params stays
        // null.
        params = args.getParcelable("create_team_manus");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ManuscriptListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                // call() is declared to return Object, so whatever fetchTeamManuscripts returns is
                // what defaultCallBack receives.
                return fsdf.fetchTeamManuscripts(params);
            }
        });
    }
}
