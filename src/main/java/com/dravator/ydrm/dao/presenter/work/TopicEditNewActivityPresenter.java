/*
 * Drives a topic edit screen by sending three requests through the inherited request helper: topic
 * details, work departments and topic save. Each reply returns to handleReply with a tag that is
 * compared to the fully qualified name of the logic class that served it. A successful reply is
 * cast to its response type and passed to the matching view callback. A failed one goes to
 * handleError with that class, its response code and the raw response. start gives the view this
 * presenter and then calls onStart, and stop calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.dravator.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.wrapper.work.TopicEditNewActivityWrapper;

public class TopicEditNewActivityPresenter extends RequestPresenter implements TopicEditNewActivityWrapper.Presenter {

    /**
     * Receives every reply callback; it is set once in the constructor and never replaced.
     */
    private TopicEditNewActivityWrapper.View mView;

    public TopicEditNewActivityPresenter(Context context, TopicEditNewActivityWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * A tag matching none of the three logic class names is dropped with no view call. The casts
     * assume each logic delivers its declared response type; any other subclass would throw
     * ClassCastException here.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        if (RequestTopicInfoLogic.class.getName().equals(tag)) {
            if (response._success) {
                mView.handleTopicInfo((TopicInfoResponse) response);
            } else {
                mView.handleError(RequestTopicInfoLogic.class, response._responseCode, response._response);
            }
        } else if (RequestTopicSaveLogic.class.getName().equals(tag)) {
            if (response._success) {
                // The save result reaches the view as the base response type, with no cast.
                mView.handleSaveTopic(response);
            } else {
                mView.handleError(RequestTopicSaveLogic.class, response._responseCode, response._response);
            }
        } else if (RequestWorkDeptLogic.class.getName().equals(tag)) {
            if (response._success) {
                mView.handleWorkDept((WorkDeptReponse) response);
            } else {
                mView.handleError(RequestWorkDeptLogic.class, response._responseCode, response._response);
            }
        }
    }

    /**
     * The view is handed this presenter first, and then the base lifecycle start runs with the
     * stored context.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    /**
     * The string key and the logic class are sent together, but replies are matched on the class
     * name, not on this key.
     */
    @Override
    public void requestTopicInfo(TopicDetailParams requestParams) {
        request(requestParams, "topic_info", RequestTopicInfoLogic.class);
    }

    @Override
    public void getWorkDept(CommonParam requestParams) {
        request(requestParams, "work_dept", RequestWorkDeptLogic.class);
    }

    @Override
    public void saveTopic(TopicSaveParams requestParams) {
        request(requestParams, "topic_save", RequestTopicSaveLogic.class);
    }
}
