/*
 * Reads ResourceParams under "resource" and passes them to ApiFacade.fetchResource, returning a
 * CommonResponse; invokeLogic fires the call as a ResultTask built on defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.ResourceParams;

/**
 * 删除素材
 */
public class DeleteResourceLogic extends BaseLogic {

    public ResourceParams params;

    protected DeleteResourceLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Key "resource" is shared with ReNameResourceLogic, so the same Bundle can be given to
        // either class.
        params = data.getParcelable("resource");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFacade.getInstance(context).fetchResource(params);
            }
        });
    }
}
