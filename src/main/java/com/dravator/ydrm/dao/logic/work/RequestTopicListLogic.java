/*
 * Fetches the topic list: the constructor takes TopicListParams from the Bundle key "topic_list",
 * and invokeLogic hands fireConcurrenceTask one ResultTask that calls ApiFacade.fetchTopicList and
 * reports through defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.response.work.TopicListResponse;

/**
 * 选题列表
 */
public class RequestTopicListLogic extends BaseLogic {

    public TopicListParams params;

    protected RequestTopicListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The base class is built first, then params is read; invokeLogic depends on this
        // assignment, which is null if the key is absent.
        params = data.getParcelable("topic_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<TopicListResponse>(defaultCallBack) {
            @Override
            public TopicListResponse call() {
                return ApiFacade.getInstance(context).fetchTopicList(params);
            }
        });
    }
}
