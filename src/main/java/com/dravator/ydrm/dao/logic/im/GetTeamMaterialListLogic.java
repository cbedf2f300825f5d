/*
 * Requests a team's material list. TeamMaterialParams from the caller's Bundle go to
 * ApiFacade.fetchTeamMaterials in a ResultTask submitted by fireConcurrenceTask, and
 * defaultCallBack receives the returned object.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.TeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.ImSourceListResponse;

/**
 * @Description:获取团队任务素材列表
 */
public class GetTeamMaterialListLogic extends BaseLogic {

    public TeamMaterialParams params;

    protected GetTeamMaterialListLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key is create_team_material. An absent entry leaves params null, and ApiFacade is
        // called with that null.
        params = args.getParcelable("create_team_material");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ImSourceListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.fetchTeamMaterials(params);
            }
        });
    }

}
