/*
 * Fetches the organisation contacts. A CommonParam is read from the Bundle at construction, and
 * invokeLogic queues a ResultTask through fireConcurrenceTask that returns
 * ApiFacade.fetchOrgContacts to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;

/**
 * 通讯录
 */
public class RequestContactsLogic extends BaseLogic {

    public CommonParam params;

    protected RequestContactsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The key here is contacts; a Bundle without that entry leaves params null, and the null
        // goes on to fetchOrgContacts.
        params = data.getParcelable("contacts");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<GetOrgContactsResult>(defaultCallBack) {
            @Override
            public GetOrgContactsResult call() {
                return ApiFacade.getInstance(context).fetchOrgContacts(params);
            }
        });
    }
}
