/*
 * Submits a topic review. It reads TopicCheckParams from "topic_check_params" and passes them to
 * ApiFacade.checkTopic from a task tied to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicCheckParams;

/**
 * 选题审核
 */
public class RequestTopicCheckLogic extends BaseLogic {

    /**
     * This field is package-private, unlike the public params fields of the other logic classes
     * here, so only code in this package can read or replace it.
     */
    TopicCheckParams params;


    protected RequestTopicCheckLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("topic_check_params");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).checkTopic(params);
            }
        });
    }
}
