/*
 * Submits CmsReviewParams through ApiFacade.submitCmsReview and returns a BaseResponse; params are
 * read from "cms_review" in the constructor, and invokeLogic fires the request as a concurrent
 * ResultTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.CmsReviewParams;

/**
 * 内容送审
 */
public class CmsReviewLogic extends BaseLogic {

    public CmsReviewParams params;

    protected CmsReviewLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("cms_review");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                // No check happens here; whatever params holds when call runs, including null,
                // goes straight to the facade.
                return ApiFacade.getInstance(context).submitCmsReview(params);
            }
        });
    }
}
