/*
 * Fetches a ManusListReponse by passing TransferListParams, read under "circulation_list", to
 * ApiFacade.fetchTransferList; invokeLogic wraps the call in a ResultTask built on BaseLogic's
 * defaultCallBack and fires it.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.TransferListParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 流转稿件列表
 */
public class RequestCirculationListLogic extends BaseLogic {

    public TransferListParams params;

    protected RequestCirculationListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // getParcelable yields null when the key is absent, and that null is passed on to
        // fetchTransferList unchecked.
        params = data.getParcelable("circulation_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ManusListReponse>(defaultCallBack) {
            @Override
            public ManusListReponse call() {
                return ApiFacade.getInstance(context).fetchTransferList(params);
            }
        });
    }
}
