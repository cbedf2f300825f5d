/*
 * Requests a team's manuscript list and material list through RequestPresenter and routes each
 * reply to its view handler. handleReply tells the two apart by comparing the logic name with each
 * logic class name, ignoring case. Successes are cast to their list response types, and failures
 * go to handleError with the response code and body.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.GetTeamManusListLogic;
import com.dravator.ydrm.dao.logic.im.GetTeamMaterialListLogic;
import com.dravator.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.dravator.ydrm.dao.model.params.im.TeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.ImSourceListResponse;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.wrapper.im.TeamResourceWrapper;

public class TeamResourceFragmentPresenter extends RequestPresenter implements TeamResourceWrapper.Presenter {

    private TeamResourceWrapper.View mView;

    public TeamResourceFragmentPresenter(Context context, TeamResourceWrapper.View teamView) {
        super(context);
        this.mView = teamView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // logicName is dereferenced directly, so it must not be null; replies under any other name
        // are dropped.
        if (logicName.equalsIgnoreCase(GetTeamManusListLogic.class.getName())) {
            if (response._success) {
                mView.handleManusList((ManuscriptListResponse) response);
            } else {
                mView.handleError(GetTeamManusListLogic.class, response._responseCode, response._response);
            }
        } else if (logicName.equalsIgnoreCase(GetTeamMaterialListLogic.class.getName())) {
            if (response._success) {
                mView.handleMaterialList((ImSourceListResponse) response);
            } else {
                mView.handleError(GetTeamMaterialListLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void start() {
        // The view receives this presenter before RequestPresenter's onStart runs.
        mView.setPresenter(this);
        super.onStart(context);
    }

    @Override
    public void stop() {
        super.onStop(context);
    }

    /**
     * Sent under the name "create_team_manus", and a successful reply arrives as a
     * ManuscriptListResponse.
     */
    @Override
    public void requestManusList(TeamManuscriptListParams teamParams) {
        //稿件列表
        request(teamParams, "create_team_manus", GetTeamManusListLogic.class);
    }

    /**
     * Sent under the name "create_team_material", and a successful reply is cast to
     * ImSourceListResponse.
     */
    @Override
    public void requestMaterialList(TeamMaterialParams teamParams) {
        request(teamParams, "create_team_material", GetTeamMaterialListLogic.class);
    }
}
