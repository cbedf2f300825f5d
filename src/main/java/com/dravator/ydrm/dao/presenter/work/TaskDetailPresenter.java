/*
 * Fetches one task's detail for a view and reports the outcome. getTaskDetail calls the inherited
 * request with just the parameters and logic class. handleReply casts a success to
 * TaskDetailReponse for handleTaskDetail. On failure it picks the error code before calling
 * handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestTaskDetailLogic;
import com.dravator.ydrm.dao.model.params.work.TaskDetailParams;
import com.dravator.ydrm.dao.model.response.work.TaskDetailReponse;
import com.dravator.ydrm.dao.wrapper.work.TaskDetailWrapper;

public class TaskDetailPresenter extends RequestPresenter implements TaskDetailWrapper.Presenter {

    private TaskDetailWrapper.View mView;

    public TaskDetailPresenter(final Context context, TaskDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Uses the two-argument request form, with no string key, unlike presenters that pass one.
     */
    @Override
    public void getTaskDetail(TaskDetailParams param) {
        request(param, RequestTaskDetailLogic.class);
    }
    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        if (RequestTaskDetailLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleTaskDetail((TaskDetailReponse) response);
            } else {
                // Example: a failed reply with _responseCode 500 and status 506 reaches the view
                // as 506. The same reply with status 404 reaches it as 500.
                int errorCode = response._responseCode;
                // a 506 status is passed to the view in place of the response code
                if(response.status == 506){
                    errorCode = response.status;
                }
                mView.handleError(RequestTaskDetailLogic.class, errorCode, response._response);
            }
        }
    }
}
