/*
 * Saves a live entry. SaveLiveParams read under "live_save" go to ApiFacade.saveLive inside a
 * ResultTask built with defaultCallBack and given to fireConcurrenceTask. The task is typed for
 * LiveDetailResponse, the same type LiveDetailLogic uses.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.SaveLiveParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;

public class LiveSaveLogic extends BaseLogic {
    public SaveLiveParams params;

    protected LiveSaveLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // A missing "live_save" entry leaves params null, and saveLive is then called with null.
        params = bundle.getParcelable("live_save");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<LiveDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).saveLive(params);
            }
        });
    }
}
