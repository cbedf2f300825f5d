/*
 * Pairs a CommonParam read under "more_notify_list" with a BaseResponse-typed task that is
 * submitted through fireConcurrenceTask and reports to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;

public class RequestMoreNotifyListLogic extends BaseLogic {
    /**
     * This field is private, unlike the public params fields of the other logic classes here, so
     * code outside this class cannot read or replace it.
     */
    private CommonParam params;

    protected RequestMoreNotifyListLogic(Context context, Messenger messenger,
                                         Bundle params) {
        super(context, messenger, params);
        // this.params is the field and the bare params is the Bundle; a missing key stores null.
        this.params = params.getParcelable("more_notify_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                return null;
            }
        });
    }
}
