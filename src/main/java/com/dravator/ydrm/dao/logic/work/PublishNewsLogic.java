/*
 * Publishes news. NewsParams from the bundle's "publish_news" entry are passed to
 * ApiFacade.submitNews inside a ResultTask typed for BaseResponse, built with defaultCallBack and
 * handed to fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.NewsParams;

public class PublishNewsLogic extends BaseLogic {
    public NewsParams params;

    protected PublishNewsLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // A missing key leaves params null, and submitNews is then called with null when the task
        // runs.
        params = bundle.getParcelable("publish_news");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).submitNews(params);
            }
        });
    }
}
