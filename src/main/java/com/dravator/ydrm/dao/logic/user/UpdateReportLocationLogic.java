/*
 * Sends the user's location report. The constructor takes UpdateReportLocationParams out of the
 * incoming Bundle, and invokeLogic posts them through ApiFacade on a concurrent task whose result
 * goes to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.user.UpdateReportLocationParams;

/**
 * 上报位置
 */
public class UpdateReportLocationLogic extends BaseLogic {

    public UpdateReportLocationParams params;

    protected UpdateReportLocationLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // data must not be null. A missing "update_report_location" entry leaves params null, and
        // that null is then passed to the request.
        params = data.getParcelable("update_report_location");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                return ApiFacade.getInstance(context).updateReportLocation(params);
            }
        });
    }
}
