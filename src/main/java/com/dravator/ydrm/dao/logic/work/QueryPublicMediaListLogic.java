/*
 * Fetches a MusicListResponse by passing MusicListParams to ApiFacade.fetchMusicListAlt; the
 * constructor reads them under "query_public_media" and invokeLogic fires the call as a concurrent
 * ResultTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;

/**
 * 公共素材列表
 */
public class QueryPublicMediaListLogic extends BaseLogic {

    public MusicListParams params;

    protected QueryPublicMediaListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("query_public_media");
    }

    @Override
    public void invokeLogic() {
        // The task's type argument fixes what call() returns, so it must stay in step with
        // fetchMusicListAlt's return type.
        fireConcurrenceTask(new ResultTask<MusicListResponse>(defaultCallBack) {
            @Override
            public MusicListResponse call() {
                return ApiFacade.getInstance(context).fetchMusicListAlt(params);
            }
        });
    }
}
