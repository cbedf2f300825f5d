/*
 * Passes MusicTagParams, read under "query_pub_tag", to ApiFacade.fetchMusicTags and returns a
 * MusicTagListResponse; invokeLogic wraps the call in a ResultTask on defaultCallBack and fires
 * it.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MusicTagParams;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;

/**
 * 公共标签
 */
public class QueryPubTagListLogic extends BaseLogic {

    public MusicTagParams params;

    protected QueryPubTagListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // A Bundle keyed for QueryMyTagListLogic ("query_my_tag") leaves params null here even
        // though the type matches.
        params = data.getParcelable("query_pub_tag");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<MusicTagListResponse>(defaultCallBack) {
            @Override
            public MusicTagListResponse call() {
                return ApiFacade.getInstance(context).fetchMusicTags(params);
            }
        });
    }
}
