/*
 * Sends a create-team-task request through RequestPresenter and routes the reply to the view.
 * Success is decided by the response status field equalling 200, not by the _success flag that the
 * other presenters here check.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.AddTopContactLogic;
import com.dravator.ydrm.dao.logic.im.CreateTeamTaskLogic;
import com.dravator.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.dravator.ydrm.dao.wrapper.im.CreatTeamTaskWrapper;

public class CreateTeamTaskPresenter extends RequestPresenter implements CreatTeamTaskWrapper.Presenter {

    private CreatTeamTaskWrapper.View mView;

    public CreateTeamTaskPresenter(Context context, CreatTeamTaskWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void CreatTeamTask(CreatTeamTaskParams share) {
        // The request is named "create_team_task", and its reply reaches handleReply under
        // CreateTeamTaskLogic's class name.
        request(share, "create_team_task",CreateTeamTaskLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // Replies for any other logic name are ignored; any non-200 status goes to handleError
        // with the status and response body.
        if (TextUtils.equals(logicName, CreateTeamTaskLogic.class.getName())) {
            int responseCode = response.status;
            if (responseCode == 200) {
                //执行成功返回的数据
                mView.handleCreatTeamTask(response);
            } else {
                mView.handleError(AddTopContactLogic.class, responseCode, response._response);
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
}
