/*
 * Sends a new task to be added and reports the outcome to its view. AddTask packs the parameters
 * and the name of AddTaskLogic into a Bundle and hands it to the base requestData. handleReply
 * then matches replies by that same class name and sends them to the view's success or error
 * callback. start gives the view this presenter and then runs the base onStart; stop runs onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.AddTaskLogic;
import com.dravator.ydrm.dao.model.params.work.AddTaskParams;
import com.dravator.ydrm.dao.wrapper.work.AddTaskWrapper;

public class AddTaskPresenter extends RequestPresenter implements AddTaskWrapper.Presenter {

    private AddTaskWrapper.View mView;

    public AddTaskPresenter(Context context, AddTaskWrapper.View view) {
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

    @Override
    public void AddTask(AddTaskParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("add_task", param);
        // The "request_logic" entry holds the same full class name that handleReply compares reply
        // tags against.
        bundle.putString("request_logic", AddTaskLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (AddTaskLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The result goes to the view uncast, as a plain BaseResponse.
                mView.handleAddTask(result);
            } else {
                mView.handleError(AddTaskLogic.class, result._responseCode, result._response);
            }
        }
    }
}
