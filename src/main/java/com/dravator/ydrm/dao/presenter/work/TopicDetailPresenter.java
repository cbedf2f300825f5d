/*
 * Loads, checks and deletes a topic for one view. Detail and delete requests put their parameters
 * into Bundles under "topic_detail_params" or "topic_delete_params", with the logic class name
 * under "request_logic", and pass them to requestData. The check request instead goes through the
 * inherited request method with a key and a logic class. handleReply compares the reply's logic
 * name with the three class names. A successful detail is cast to TopicBaseBean. Check and delete
 * results are passed uncast to their own handlers, and failures go to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestTopicCheckLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicDeleteLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicDetailLogic;
import com.dravator.ydrm.dao.model.params.work.TopicCheckParams;
import com.dravator.ydrm.dao.model.params.work.TopicDeleteParams;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.TopicBaseBean;
import com.dravator.ydrm.dao.wrapper.work.TopicDetailWrapper;

public class TopicDetailPresenter extends RequestPresenter implements TopicDetailWrapper.Presenter {

    /**
     * Target of all topic callbacks; fixed at construction.
     */
    private TopicDetailWrapper.View mView;

    public TopicDetailPresenter(final Context context, TopicDetailWrapper.View view) {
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
     * Detail loading builds a Bundle itself instead of using the request helper that checkTopic
     * uses.
     */
    @Override
    public void requestTopicDetail(TopicDetailParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic_detail_params", param);
        bundle.putString("request_logic", RequestTopicDetailLogic.class.getName());
        requestData(bundle);
    }

    /**
     * The check goes through request with the key "topic_check_params", unlike the Bundle-based
     * detail and delete calls.
     */
    @Override
    public void checkTopic(TopicCheckParams param) {
        request(param , "topic_check_params", RequestTopicCheckLogic.class);
    }

    /**
     * Delete builds a new Bundle each call, with its own parameter key and logic class name.
     */
    @Override
    public void deleteTopic(TopicDeleteParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic_delete_params", param);
        bundle.putString("request_logic", RequestTopicDeleteLogic.class.getName());
        requestData(bundle);
    }


    /**
     * Branches are chosen by exact class-name match; a reply tagged with any other logic name
     * produces no callback.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        if (RequestTopicDetailLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The cast requires a TopicBaseBean; any other subtype throws ClassCastException
                // here.
                mView.handleTopicDetail((TopicBaseBean) response);
            } else {
                mView.handleError(RequestTopicDetailLogic.class, response._responseCode, response._response);
            }
        } else if (RequestTopicCheckLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The check result is passed to the view uncast, as the generic response type.
                mView.handleCheckTopic(response);
            } else {
                mView.handleError(RequestTopicDetailLogic.class, response._responseCode, response._response);
            }
        }else if (RequestTopicDeleteLogic.class.getName().equals(logicName)){
            if (response._success) {
                mView.handleDeleteTopic(response);
            } else {
                mView.handleError(RequestTopicDetailLogic.class, response._responseCode, response._response);
            }
        }
    }
}
