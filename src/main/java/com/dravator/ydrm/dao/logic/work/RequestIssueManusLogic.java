/*
 * Signs off and issues a manuscript. IssueManusParams come from the Bundle, and invokeLogic starts
 * a ResultTask through fireConcurrenceTask whose call() returns ApiFacade.issueManus as a
 * CommonResponse to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.IssueManusParams;

/**
 * 稿件签发
 */
public class RequestIssueManusLogic extends BaseLogic {

    public IssueManusParams params;

    protected RequestIssueManusLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The key issue_manus differs from issue_manus_cms used for CMS distribution; mixing the
        // two up leaves params null.
        params = data.getParcelable("issue_manus");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFacade.getInstance(context).issueManus(params);
            }
        });
    }
}
