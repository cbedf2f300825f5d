/*
 * Fetches the recent conversation list straight from the NIM SDK's MsgService inside a ResultTask
 * submitted by fireConcurrenceTask. No params are read and ApiFacade is not involved, and
 * defaultCallBack receives the returned list.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;

/**
 * @Description:获取最近的会话列表
 */
public class QueryRecentContactsLogic extends BaseLogic {

    protected QueryRecentContactsLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ResidueTimeResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // queryRecentContactsBlock returns its result directly rather than through an SDK
                // callback, so the task can return it as the call's value.
                return NIMClient.getService(MsgService.class).queryRecentContactsBlock();
            }
        });
    }
}
