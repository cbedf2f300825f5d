/*
 * Requests a topic list and forwards the outcome to a selection view. The params go through the
 * inherited request helper, paired with RequestTopicListLogic. The reply tagged with that class
 * name is cast to TopicListResponse on success, or reported through handleError with its code and
 * raw response otherwise. start attaches this presenter to the view before onStart.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestTopicListLogic;
import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.response.work.TopicListResponse;
import com.dravator.ydrm.dao.wrapper.work.TopicSelectWrapper;

public class TopicSelectPresenter extends RequestPresenter implements TopicSelectWrapper.Presenter {

    private TopicSelectWrapper.View mView;
    private String type;

    public TopicSelectPresenter(Context context, TopicSelectWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * Only the topic-list tag is handled; any other tag falls through with no callback.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        if (RequestTopicListLogic.class.getName().equals(tag)) {
            if (response._success) {
                mView.handleListResult((TopicListResponse) response);
            } else {
                mView.handleError(RequestTopicListLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    public void requestTopic(TopicListParams requestParams) {
        request(requestParams, "topic_list", RequestTopicListLogic.class);
    }
}
