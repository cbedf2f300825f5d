/*
 * Fetches topic information for an edit view. requestTopicInfo passes TopicDetailParams to the
 * inherited request under the key "topic_info" together with RequestTopicInfoLogic. handleReply
 * sends a successful reply, cast to TopicInfoResponse, to handleTopicInfo, and sends failures to
 * handleError with that logic class.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.wrapper.work.TopicEditActivityWrapper;

public class TopicEditActivityPresenter extends RequestPresenter implements TopicEditActivityWrapper.Presenter {

    /**
     * View for all callbacks; set only in the constructor.
     */
    private TopicEditActivityWrapper.View mView;

    public TopicEditActivityPresenter(final Context context, TopicEditActivityWrapper.View view) {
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
     * Shares the TopicDetailParams type with the topic detail request but uses its own key and
     * logic class.
     */
    @Override
    public void requestTopicInfo(TopicDetailParams param) {
        request(param, "topic_info", RequestTopicInfoLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // Replies from any other logic are ignored.
        if (RequestTopicInfoLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The cast requires a TopicInfoResponse; any other subtype throws
                // ClassCastException.
                mView.handleTopicInfo((TopicInfoResponse) response);
            } else {
                mView.handleError(RequestTopicInfoLogic.class, response._responseCode, response._response);
            }
        }
    }
}
