/*
 * Fetches a reporter address. The CommonParam read from the bundle under "reporter_addr" is passed
 * to fetchAddress inside a ResultTask that is built with defaultCallBack and given to
 * fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.AddrResponse;

public class GetReporterAddrLogic extends BaseLogic {
    public CommonParam params;

    protected GetReporterAddrLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("reporter_addr");

    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<AddrResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read from the field when call() runs, so a value assigned to the
                // public field after construction but before the task runs is the one sent.
                return ApiFacade.getInstance(context).fetchAddress(params);
            }
        });
    }
}
