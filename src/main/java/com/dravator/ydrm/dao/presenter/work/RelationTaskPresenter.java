/*
 * Loads the task list for relating work to a task. requestTaskList sends the params through the
 * inherited two-argument request with RequestRelationTaskListLogic. When the logic name matches,
 * handleReply casts a successful reply to RelationPlansResponse for the view, or reports the code
 * and raw response through handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestRelationTaskListLogic;
import com.dravator.ydrm.dao.model.params.work.RelationTaskListParams;
import com.dravator.ydrm.dao.model.response.work.RelationPlansResponse;
import com.dravator.ydrm.dao.wrapper.work.RelationTaskWrapper;

public class RelationTaskPresenter extends RequestPresenter implements RelationTaskWrapper.Presenter {

    private RelationTaskWrapper.View mView;

    private String type;

    public RelationTaskPresenter(Context context, RelationTaskWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        if (RequestRelationTaskListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleTaskListResult((RelationPlansResponse) response);
            } else {
                mView.handleError(RequestRelationTaskListLogic.class, response._responseCode, response._response);
            }
        }

    }

    @Override
    public void requestTaskList(RelationTaskListParams params) {
        // Unlike the other presenters here, no string tag is passed, only the params and the Logic
        // class.
        request(params, RequestRelationTaskListLogic.class);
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

}
