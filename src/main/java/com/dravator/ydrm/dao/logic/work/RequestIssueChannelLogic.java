/*
 * Lists the channels content can be distributed to. IssueChannelParams are read from the Bundle,
 * and invokeLogic runs ApiFacade.fetchIssueChannels in a ResultTask that fireConcurrenceTask
 * starts with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.IssueChannelParams;
import com.dravator.ydrm.dao.model.response.work.IssueChannelResponse;

/**
 * 可分发渠道
 */
public class RequestIssueChannelLogic extends BaseLogic {

    public IssueChannelParams params;

    protected RequestIssueChannelLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The key is content_issue_channel, not issue_channel; a sender that packs under any other
        // name leaves params null.
        params = data.getParcelable("content_issue_channel");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<IssueChannelResponse>(defaultCallBack) {
            @Override
            public IssueChannelResponse call() {
                return ApiFacade.getInstance(context).fetchIssueChannels(params);
            }
        });
    }
}
