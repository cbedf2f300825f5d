/*
 * Fetches a topic's materials as a SourceListResponse. Unlike the sibling logics that read a
 * Bundle key, it takes its params from the base class's getCommonParams(), then invokeLogic runs
 * ApiFacade.fetchTopicMaterial in a ResultTask reporting to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TopicMaterialParams;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;

/**
 * 选题素材
 */
public class RequestTopicMaterialLogic extends BaseLogic {

    public TopicMaterialParams params;

    protected RequestTopicMaterialLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The cast throws ClassCastException unless the common params object is a
        // TopicMaterialParams; a null value passes the cast.
        this.params = (TopicMaterialParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<SourceListResponse>(defaultCallBack) {
            @Override
            public SourceListResponse call() {
                return ApiFacade.getInstance(context).fetchTopicMaterial(params);
            }
        });
    }
}
