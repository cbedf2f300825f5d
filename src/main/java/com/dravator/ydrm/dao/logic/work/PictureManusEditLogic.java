/*
 * Sends an edit. EditParams from the bundle's "picture_manus_edit" entry go to
 * ApiFacade.editBaseAlt in a ResultTask typed for BaseResponse, built with defaultCallBack and
 * passed to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.EditParams;

public class PictureManusEditLogic extends BaseLogic {
    public EditParams params;

    protected PictureManusEditLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("picture_manus_edit");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read at call time, so reassigning the public field before the task
                // runs changes what is sent.
                return ApiFacade.getInstance(context).editBaseAlt(params);
            }
        });
    }
}
