/*
 * Loads topic information: the constructor reads TopicDetailParams stored under "topic_info", and
 * invokeLogic submits a ResultTask whose call() asks ApiFacade.loadTopicInfo, with the
 * TopicInfoResponse going to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;

/**
 * 选题信息
 */
public class RequestTopicInfoLogic extends BaseLogic {

    public TopicDetailParams params;

    protected RequestTopicInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("topic_info");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<TopicInfoResponse>(defaultCallBack) {
            @Override
            public TopicInfoResponse call() {
                // params is read here when the task runs, not when it is built, so reassigning the
                // public field beforehand changes what is requested.
                return ApiFacade.getInstance(context).loadTopicInfo(params);
            }
        });
    }
}
