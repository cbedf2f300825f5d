/*
 * Requests a topic's interview list: the constructor takes TopicInterviewParams from the Bundle
 * key "topic_interview_list", and invokeLogic runs ApiFacade.fetchTopicInterview inside a
 * ResultTask that delivers the TopicInterviewBean to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicInterviewParams;
import com.dravator.ydrm.dao.model.response.work.TopicInterviewBean;

/**
 * 选题采访列表
 */
public class RequestTopicInterviewLogic extends BaseLogic {

    public TopicInterviewParams params;

    protected RequestTopicInterviewLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // This read has to follow super(...); a null data Bundle throws here, and an absent key
        // leaves params null.
        params = data.getParcelable("topic_interview_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<TopicInterviewBean>(defaultCallBack) {
            @Override
            public TopicInterviewBean call() {
                return ApiFacade.getInstance(context).fetchTopicInterview(params);
            }
        });
    }
}
