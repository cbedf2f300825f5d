/*
 * Fetches the remind-me manuscript list. RemindMeMaunsParams is read from the Bundle and later
 * passed to ApiFacade.fetchRemindManus by the task given to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 提醒我的稿件list
 */
public class RequestRemindManusListLogic extends BaseLogic {


    public RemindMeMaunsParams params;

    protected RequestRemindManusListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // The value is read under "remind_manus_list". If there is no entry, params is null, and
        // that null is what call later passes to ApiFacade.
        this.params = params.getParcelable("remind_manus_list");
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchRemindManus(params);
            }
        });
    }
}
