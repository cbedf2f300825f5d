/*
 * Fetches the columns of a distribution channel. IssueChannelCloumnParams come from the Bundle,
 * and invokeLogic wraps ApiFacade.fetchIssueColumns in a ResultTask handed to fireConcurrenceTask
 * with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnResponse;

/**
 * 渠道栏目
 */
public class RequestIssueCloumnLogic extends BaseLogic {

    public IssueChannelCloumnParams params;

    protected RequestIssueCloumnLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The key keeps the spelling issue_cloumn, and the sender must use it exactly as written,
        // or getParcelable returns null.
        params = data.getParcelable("issue_cloumn");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<IssueCloumnResponse>(defaultCallBack) {
            @Override
            public IssueCloumnResponse call() {
                return ApiFacade.getInstance(context).fetchIssueColumns(params);
            }
        });
    }
}
