/*
 * Loads the tasks linked to a topic. The constructor casts the object from getCommonParams to
 * RelationTaskListParams, and invokeLogic submits a task that passes it to
 * ApiFacade.fetchRelationPlans.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.RelationTaskListParams;
import com.dravator.ydrm.dao.model.response.work.RelationPlansResponse;

/**
 * 获取选题关联任务列表
 */
public class RequestRelationTaskListLogic extends BaseLogic {

    public RelationTaskListParams params;


    protected RequestRelationTaskListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // This runs after super, so the base class has already received the Bundle. An object of
        // any other type makes this cast throw ClassCastException.
        this.params = (RelationTaskListParams) super.getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<RelationPlansResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchRelationPlans(params);
            }
        });
    }
}
