/*
 * Fetches a CmsCheckListResponse by passing CmsCheckPersonParams to ApiFacade.fetchCmsCheckList;
 * the constructor reads them under "cms_check_list" and invokeLogic fires the call as a ResultTask
 * built on defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.dravator.ydrm.dao.model.response.work.CmsCheckListResponse;

/**
 * 按权限码取审核人
 */
public class GetCmsCheckListLogic extends BaseLogic {

    public CmsCheckPersonParams params;

    protected GetCmsCheckListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // GetCmsCommonCheckListLogic uses the same params type under "cms_common_check_list", so
        // Bundles are not interchangeable between them.
        params = data.getParcelable("cms_check_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CmsCheckListResponse>(defaultCallBack) {
            @Override
            public CmsCheckListResponse call() {
                return ApiFacade.getInstance(context).fetchCmsCheckList(params);
            }
        });
    }
}
