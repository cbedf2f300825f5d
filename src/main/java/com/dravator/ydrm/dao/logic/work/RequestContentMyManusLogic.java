/*
 * Loads the current user's content list. ContentListParams come from the Bundle, and invokeLogic
 * runs ApiFacade.loadContentList inside a ResultTask that fireConcurrenceTask starts with
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.dao.model.response.work.ContentListResponse;

/**
 * 我的内容
 */
public class RequestContentMyManusLogic extends BaseLogic {

    public ContentListParams params;

    protected RequestContentMyManusLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The sender must use the content_my_manus key; a missing entry gives null params.
        params = data.getParcelable("content_my_manus");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ContentListResponse>(defaultCallBack) {
            @Override
            public ContentListResponse call() {
                return ApiFacade.getInstance(context).loadContentList(params);
            }
        });
    }
}
