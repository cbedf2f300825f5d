/*
 * Saves a topic: the constructor reads TopicSaveParams from the Bundle key "topic_save", and
 * invokeLogic sends them through ApiFacade.saveTopic in a ResultTask, whose BaseResponse goes to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;

/**
 * 选题保存
 */
public class RequestTopicSaveLogic extends BaseLogic {

    public TopicSaveParams params;

    protected RequestTopicSaveLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // An absent "topic_save" key leaves params null, and that null reaches saveTopic with no
        // check in between.
        params = data.getParcelable("topic_save");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                return ApiFacade.getInstance(context).saveTopic(params);
            }
        });
    }
}
