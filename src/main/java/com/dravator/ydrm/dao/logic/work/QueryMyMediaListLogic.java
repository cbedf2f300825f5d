/*
 * Queries a media list. MusicListParams stored under "query_my_media" go to fetchMusicList inside
 * a ResultTask typed for MusicListResponse, built with defaultCallBack and passed to
 * fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;

public class QueryMyMediaListLogic extends BaseLogic {
    public MusicListParams params;

    protected QueryMyMediaListLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("query_my_media");

    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<MusicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The facade is obtained from the inherited context inside call(), so nothing is
                // fetched until the task runs.
                return ApiFacade.getInstance(context).fetchMusicList(params);
            }
        });
    }
}
