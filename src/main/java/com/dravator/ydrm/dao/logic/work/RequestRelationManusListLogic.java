/*
 * Requests the manuscripts linked to a topic. It takes its parameters from
 * BaseLogic.getCommonParams rather than a named Bundle key and passes them to
 * ApiFacade.fetchRelationManus in the task fired by invokeLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.RelationMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 选题关联稿件
 */
public class RequestRelationManusListLogic extends BaseLogic {

    public RelationMaunsParams params;

    protected RequestRelationManusListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // The cast throws ClassCastException if the common params object is not a
        // RelationMaunsParams. A null result casts without error and leaves the field null.
        this.params = (RelationMaunsParams) super.getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchRelationManus(params);
            }
        });
    }
}
