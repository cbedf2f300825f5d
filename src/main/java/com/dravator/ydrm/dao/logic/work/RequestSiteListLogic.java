/*
 * Fetches the manuscript library site list. It reads a plain BaseParam from "site_list" and passes
 * it to ApiFacade.fetchSiteList from a task fired by invokeLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;

/**
 * 稿件库site列表api
 */
public class RequestSiteListLogic extends BaseLogic {

    /**
     * The field holds the base BaseParam type rather than a request-specific subclass. It is null
     * if the Bundle has no "site_list" entry.
     */
    public BaseParam params;

    protected RequestSiteListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        this.params = params.getParcelable("site_list");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<SiteListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchSiteList(params);
            }
        });
    }
}
