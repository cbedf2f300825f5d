/*
 * Submits a topic update for a material and reports the result to its view. updateTopics passes
 * the params and MaterialUpdateTopicsLogic to the base class's two-argument request. handleReply
 * acts only when the returned logic name matches that class, giving the view a CommonResponse on
 * success or calling handleError with the code and message otherwise. start links the view to this
 * presenter and then runs the base start hook.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.MaterialUpdateTopicsLogic;
import com.dravator.ydrm.dao.model.params.work.MaterialUpdateTopicsParams;
import com.dravator.ydrm.dao.wrapper.work.MaterialAddTopicWrapper;

public class MaterialUpdateTopicsPresenter extends RequestPresenter implements MaterialAddTopicWrapper.Presenter {
    private MaterialAddTopicWrapper.View mView;
    private String type;
    public MaterialUpdateTopicsPresenter(Context context, MaterialAddTopicWrapper.View view) {
        super(context);
        mView=view;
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
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
       if (MaterialUpdateTopicsLogic.class.getName().equals(logic))
        {
            // Once the name matches, response must be non-null, because _success is read without a
            // check.
            if (response._success) {
                mView.handleUpdateTopic((CommonResponse) response);
            } else {
                mView.handleError(MaterialUpdateTopicsLogic.class, response._responseCode, response._response);
            }

        }
    }
 @Override
    public void updateTopics(MaterialUpdateTopicsParams params) {
       request(params, MaterialUpdateTopicsLogic.class);
    }

}
