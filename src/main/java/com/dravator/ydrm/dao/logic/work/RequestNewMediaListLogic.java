/*
 * Pulls NewMediaListParams out of the Bundle at construction. On invokeLogic, it hands
 * fireConcurrenceTask a task built with defaultCallBack that calls ApiFacade's new-media list
 * fetch.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;

/**
 * 获取新媒体号列表
 */
public class RequestNewMediaListLogic extends BaseLogic {
    public NewMediaListParams params;

    protected RequestNewMediaListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // The constructor argument shadows the field, so this.params is needed to reach it. A
        // missing "news_media_num_list" entry leaves the field null.
        this.params = params.getParcelable("news_media_num_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<NewMediaListParams>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).fetchNewMediaList(params);
            }
        });
    }
}
