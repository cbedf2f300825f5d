/*
 * Requests one clue's detail. The constructor takes the parameters from the Bundle, and
 * invokeLogic starts a ResultTask, built with defaultCallBack, through fireConcurrenceTask; its
 * call() asks ApiFacade.loadClueDetail.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;

/**
 * 线索详情
 */
public class RequestClueDetailLogic extends BaseLogic {

    public ClueDetailParams params;

    protected RequestClueDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The sender must use this same key; if the key is missing, getParcelable returns null and
        // params stays null.
        params = data.getParcelable("clue_detail_params");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ClueDetailResponse>(defaultCallBack) {
            @Override
            public ClueDetailResponse call() {
                return ApiFacade.getInstance(context).loadClueDetail(params);
            }
        });
    }
}
