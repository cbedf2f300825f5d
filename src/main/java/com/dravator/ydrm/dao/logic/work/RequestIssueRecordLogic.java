/*
 * Fetches the distribution records of content. IssueRecordParams are read from the Bundle, and
 * invokeLogic wraps ApiFacade.fetchIssueRecords, which yields a DispenseRecordResponse, in a
 * ResultTask started by fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.IssueRecordParams;
import com.dravator.ydrm.dao.model.response.work.DispenseRecordResponse;

/**
 * 分发记录
 */
public class RequestIssueRecordLogic extends BaseLogic {

    public IssueRecordParams params;

    protected RequestIssueRecordLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The sender must pack under content_issue_record; a missing entry gives null params.
        params = data.getParcelable("content_issue_record");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<DispenseRecordResponse>(defaultCallBack) {
            @Override
            public DispenseRecordResponse call() {
                return ApiFacade.getInstance(context).fetchIssueRecords(params);
            }
        });
    }
}
