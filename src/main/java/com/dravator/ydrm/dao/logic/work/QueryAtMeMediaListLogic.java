/*
 * Queries a media list. MusicListParams from "query_at_me_media" are passed to fetchMusicListTwo
 * in a ResultTask typed for MusicListResponse, built with defaultCallBack and given to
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

public class QueryAtMeMediaListLogic extends BaseLogic {
    public MusicListParams params;

    protected QueryAtMeMediaListLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        // Each media-list class reads its own key. A bundle built for the "query_my_media" key of
        // QueryMyMediaListLogic therefore leaves params null here.
        params = bundle.getParcelable("query_at_me_media");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<MusicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchMusicListTwo(params);
            }
        });
    }
}
