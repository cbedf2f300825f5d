/*
 * Forwards UserOperateLocationParams to ApiFacade.operateLocation: the constructor reads them from
 * the Bundle under "user_operate_location", and invokeLogic fires a ResultTask, built on
 * defaultCallBack, whose call returns the BaseResponse.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.user.UserOperateLocationParams;

/**
 * 开关位置上报
 */
public class UserOpreateLocationLogic extends BaseLogic {

    public UserOperateLocationParams params;

    protected UserOpreateLocationLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("user_operate_location");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                // The params field is read when call runs, not when the task is built, so a later
                // assignment to it still reaches the request.
                return ApiFacade.getInstance(context).operateLocation(params);
            }
        });
    }
}
