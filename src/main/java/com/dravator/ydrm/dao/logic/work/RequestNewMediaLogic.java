/*
 * Keeps the NewMediaNumParams taken from the Bundle. When invokeLogic is called, it queues a task
 * whose call fetches the new media number data from ApiFacade.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.NewMediaNumParams;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumberResponse;

/**
 * 新媒体号管理
 */
public class RequestNewMediaLogic extends BaseLogic {

    public NewMediaNumParams mParam;

    protected RequestNewMediaLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // No this prefix is needed because the field is named mParam. It stays null when the
        // Bundle lacks a "news_media_num" entry.
        mParam = params.getParcelable("news_media_num");
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<NewMediaNumberResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchNewMediaNumber(mParam);
            }
        });
    }
}
