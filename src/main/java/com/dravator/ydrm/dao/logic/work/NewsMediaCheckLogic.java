/*
 * Submits a check through ApiFacade.checkManus with MaunsCheckParams read under "check_manus". The
 * call is wrapped in a ResultTask typed for CommonResponse, built with defaultCallBack and given
 * to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;

public class NewsMediaCheckLogic extends BaseLogic {
    public MaunsCheckParams params;

    protected NewsMediaCheckLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // Reads "check_manus" rather than the "media_details" key that the other MaunsCheckParams
        // readers use, so callers must store the params under this name.
        params = bundle.getParcelable("check_manus");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).checkManus(params);
            }
        });
    }
}
