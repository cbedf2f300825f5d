/*
 * Gets site information. The SiteParams under "site_info" are stored at construction, and
 * invokeLogic submits a task that calls ApiFacade.fetchSiteInfo with them.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.SiteParams;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;

/**
 * 获取站点信息
 */
public class RequestSiteLogic extends BaseLogic {

    public SiteParams params;

    protected RequestSiteLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = params.getParcelable("site_info");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<SiteInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call runs only once the submitted task executes, and it reads params at that
                // time. Reassigning the public field before then changes what is sent.
                return ApiFacade.getInstance(context).fetchSiteInfo(params);
            }
        });
    }
}
