/*
 * Sends UploadManusMaterialParams through ApiFacade.uploadManusMaterial: the constructor takes
 * them from the base class's getCommonParams(), and invokeLogic runs the call in a ResultTask
 * whose CommonResponse goes to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UploadManusMaterialParams;

/**
 * 更新策划详情
 */
public class UpdatePlanDetailLogic extends BaseLogic {

    public UploadManusMaterialParams params;

    protected UpdatePlanDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The cast fails with ClassCastException if the common params are another type; a null
        // value passes through to uploadManusMaterial.
        params = (UploadManusMaterialParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFacade.getInstance(context).uploadManusMaterial(params);
            }
        });
    }
}
