/*
 * Fetches the base record of one topic: the constructor pulls TopicDetailParams from the Bundle,
 * and invokeLogic wraps one ApiFacade.fetchTopicBase call in a ResultTask that reports to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.TopicBaseBean;

/**
 * 选题详情
 */
public class RequestTopicDetailLogic extends BaseLogic {

    public TopicDetailParams params;

    protected RequestTopicDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // A missing "topic_detail_params" key yields null, and that null is handed unchanged to
        // fetchTopicBase.
        params = data.getParcelable("topic_detail_params");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<TopicBaseBean>(defaultCallBack) {
            @Override
            public TopicBaseBean call() {
                return ApiFacade.getInstance(context).fetchTopicBase(params);
            }
        });
    }
}
