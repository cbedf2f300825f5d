/*
 * Fetches a ContentItem by passing DetailParams from the Bundle key "content_detail" to
 * ApiFacade.fetchContentItem; invokeLogic fires the call as a ResultTask on defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.DetailParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;

/**
 * 内容详情
 */
public class GetContentDetailLogic extends BaseLogic {

    public DetailParams params;

    /**
     * Protected constructor: only this package or a subclass can create it; params is null if the
     * Bundle has no entry under the key.
     */
    protected GetContentDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("content_detail");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ContentItem>(defaultCallBack) {
            @Override
            public ContentItem call() {
                return ApiFacade.getInstance(context).fetchContentItem(params);
            }
        });
    }
}
