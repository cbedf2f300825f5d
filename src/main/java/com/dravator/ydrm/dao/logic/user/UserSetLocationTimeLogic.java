/*
 * Submits UserSetLocationTimeParams through ApiFacade.setLocationTime: the constructor takes them
 * from the Bundle under "user_set_location_time", and invokeLogic fires a ResultTask whose call
 * returns the BaseResponse.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.user.UserSetLocationTimeParams;

/**
 * 设置位置上报时段
 */
public class UserSetLocationTimeLogic extends BaseLogic {

    public UserSetLocationTimeParams params;

    /**
     * Protected, so only this package or a subclass can build it; the superclass receives context,
     * messenger and data before params is read.
     */
    protected UserSetLocationTimeLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("user_set_location_time");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                return ApiFacade.getInstance(context).setLocationTime(params);
            }
        });
    }
}
