/*
 * Passes CmsManusCheckParams, read from the Bundle key "cms_refuse_check", to
 * ApiFacade.checkCmsManus and returns its CommonResponse; invokeLogic fires the call as a
 * ResultTask built on defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.CmsManusCheckParams;

/**
 * 内容审核退回
 */
public class CmsRefuseCheckLogic extends BaseLogic {

    public CmsManusCheckParams params;

    protected CmsRefuseCheckLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("cms_refuse_check");
    }

    @Override
    public void invokeLogic() {
        // Typed CommonResponse rather than the BaseResponse used by CmsReviewLogic, so the two
        // tasks yield different result types.
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFacade.getInstance(context).checkCmsManus(params);
            }
        });
    }
}
