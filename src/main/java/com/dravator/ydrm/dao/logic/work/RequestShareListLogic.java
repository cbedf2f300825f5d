/*
 * Loads the people a manuscript library item can be shared with. It reads ShareParams from
 * "share_list" and passes them to ApiFacade.fetchShare in a task fired from invokeLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ShareParams;
import com.dravator.ydrm.dao.model.response.work.ShareResponse;

/**
 * 稿库分享人员列表
 */
public class RequestShareListLogic extends BaseLogic {

    public ShareParams params;

    protected RequestShareListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("share_list");
    }

    @Override
    public void invokeLogic() {

        // Each invokeLogic call builds a new anonymous ResultTask, so calling it twice submits two
        // tasks with the same params.
        fireConcurrenceTask(new ResultTask<ShareResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchShare(params);
            }
        });
    }
}
