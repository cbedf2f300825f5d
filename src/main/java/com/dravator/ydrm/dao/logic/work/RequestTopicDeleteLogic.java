/*
 * Deletes a topic. TopicDeleteParams come from the "topic_delete_params" Bundle entry and are
 * passed to ApiFacade.deleteTopic by the task that invokeLogic fires.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicDeleteParams;

/**
 * 删除选题
 */
public class RequestTopicDeleteLogic extends BaseLogic {

    /**
     * The field has package access only, so code outside this package cannot set it before
     * invokeLogic. A missing key leaves it null.
     */
    TopicDeleteParams params;


    protected RequestTopicDeleteLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = params.getParcelable("topic_delete_params");
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).deleteTopic(params);
            }
        });
    }
}
