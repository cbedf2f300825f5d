/*
 * Fetches the public manuscript library list. The params come from the Bundle at construction and
 * are passed to ApiFacade.fetchPublicManus inside the task that invokeLogic submits.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.PublicMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 稿件公共库api
 */
public class RequestPublicManusListLogic extends BaseLogic {

    public PublicMaunsParams params;

    protected RequestPublicManusListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("public_manus_list");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFacade is looked up through getInstance with the logic's context each time
                // call runs; it is not kept in a field.
                return ApiFacade.getInstance(context).fetchPublicManus(params);
            }
        });
    }
}
