/*
 * Reads GetTopContactParams from the caller's Bundle and submits ApiFacade.fetchTopContacts in a
 * ResultTask through fireConcurrenceTask. The returned object, typed here as ReporterListBean, is
 * delivered to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;

/**
 * @Description:获取置顶联系人
 */
public class GetTopContactLogic extends BaseLogic {
    public GetTopContactParams params;

    protected GetTopContactLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The sender must use the key get_top_contact. Otherwise getParcelable yields null and
        // that null is sent on.
        params = args.getParcelable("get_top_contact");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ReporterListBean>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.fetchTopContacts(params);
            }
        });
    }
}
