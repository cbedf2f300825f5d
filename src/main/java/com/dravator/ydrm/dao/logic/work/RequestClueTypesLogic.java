/*
 * Asks for the available clue types. The constructor takes a plain CommonParam from the Bundle,
 * and invokeLogic starts a ResultTask that returns ApiFacade.fetchClueTypes, with defaultCallBack
 * attached.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ClueTypesResponse;

/**
 * 线索类型
 */
public class RequestClueTypesLogic extends BaseLogic {

    public CommonParam params;

    protected RequestClueTypesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The sender must pack the param under clue_types_params; with no entry under that key,
        // params is null.
        params = data.getParcelable("clue_types_params");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ClueTypesResponse>(defaultCallBack) {
            @Override
            public ClueTypesResponse call() {
                return ApiFacade.getInstance(context).fetchClueTypes(params);
            }
        });
    }
}
