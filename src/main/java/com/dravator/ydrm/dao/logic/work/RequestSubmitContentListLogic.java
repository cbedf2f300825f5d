/*
 * Retrieves the list of manuscripts that can be submitted. It takes ContentListParams from
 * "submit_content_list" and passes them to ApiFacade.fetchContentList through the task invokeLogic
 * fires.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.dao.model.response.work.ContentListResponse;

/**
 * 获取可提交稿件列表
 */
public class RequestSubmitContentListLogic extends BaseLogic {
    public ContentListParams params;


    protected RequestSubmitContentListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // The field is set after super returns, since Java requires the super call first. If the
        // Bundle lacks the key, the field is null when call later reads it.
        this.params = params.getParcelable("submit_content_list");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<ContentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchContentList(params);
            }
        });
    }
}
