/*
 * Sends the give-back request. GiveBackParams read from the bundle under "giveback_manus" go to
 * ApiFacade.giveBack inside a ResultTask typed for BaseResponse, built with defaultCallBack and
 * given to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.GiveBackParams;

public class GiveBackManusLogic extends BaseLogic {
    public GiveBackParams params;

    protected GiveBackManusLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("giveback_manus");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The facade is looked up with the inherited context each time call() runs. params
                // is read from the field at that moment and is null if the key was absent.
                return ApiFacade.getInstance(context).giveBack(params);
            }
        });
    }
}
