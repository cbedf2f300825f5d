/*
 * Fetches the manuscripts of a topic. ManuscriptListParams are read from the Bundle, and
 * invokeLogic has fireConcurrenceTask run a ResultTask returning ApiFacade.fetchManuscriptList to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ManuscriptListParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;

/**
 * 选题稿件
 */
public class RequestManuscriptListLogic extends BaseLogic {

    public ManuscriptListParams params;

    protected RequestManuscriptListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The key is topic_manuscript_list; the sender must use exactly this name, or
        // getParcelable returns null and the null goes on to fetchManuscriptList.
        params = data.getParcelable("topic_manuscript_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ManuscriptListResponse>(defaultCallBack) {
            @Override
            public ManuscriptListResponse call() {
                return ApiFacade.getInstance(context).fetchManuscriptList(params);
            }
        });
    }
}
