/*
 * Reads MyMaunsParams from the Bundle it is built with. When invokeLogic runs, it submits a task
 * through fireConcurrenceTask that asks ApiFacade for the "my manuscripts" list.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MyMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 我的稿件list
 */
public class RequestMyManusListLogic extends BaseLogic {

    public MyMaunsParams params;

    protected RequestMyManusListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // The value is read under "my_manus_list" after super returns. If the Bundle has no entry
        // there, params is null and call passes that null on.
        this.params = params.getParcelable("my_manus_list");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchMyManus(params);
            }
        });
    }
}
