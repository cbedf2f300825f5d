/*
 * Searches music. MusicListParams from the bundle's "music_search" entry go to fetchMusicListThree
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

public class MusicSearchAllLogic extends BaseLogic {
    public MusicListParams params;

    protected MusicSearchAllLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
        params = bundle.getParcelable("music_search");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<MusicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The two media-list query classes use the same params and response types but call
                // fetchMusicListTwo and fetchMusicList. Only the facade method and the bundle key
                // differ among the three classes.
                return ApiFacade.getInstance(context).fetchMusicListThree(params);
            }
        });
    }
}
