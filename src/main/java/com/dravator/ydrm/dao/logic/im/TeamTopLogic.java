/*
 * Reads TeamSetTopParams from the caller's Bundle and submits ApiFacade.setTeamTop in a ResultTask
 * through fireConcurrenceTask, with defaultCallBack receiving the returned object. Whether the
 * team is pinned or unpinned depends on the params alone.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.TeamSetTopParams;

/**
 * @Description:团队会话置顶, 取消置顶
 */
public class TeamTopLogic extends BaseLogic {
    public TeamSetTopParams params;

    protected TeamTopLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key is team_top_list. An absent entry makes params null, which setTeamTop then
        // receives.
        params = args.getParcelable("team_top_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.setTeamTop(params);
            }
        });
    }
}
