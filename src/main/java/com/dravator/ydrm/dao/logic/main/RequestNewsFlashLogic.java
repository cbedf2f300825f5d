/*
 * Requests the news-flash list: NewsFlashParams taken from the Bundle under "news_flash_list" go
 * to ApiFacade.fetchNewsFlash in a task typed NewsFlashResponse, whose result is delivered to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;

public class RequestNewsFlashLogic extends BaseLogic {
    public NewsFlashParams params;

    protected RequestNewsFlashLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // The this. prefix matters because the Bundle argument shares the name params; without it
        // the parcelable would never reach the field.
        this.params = params.getParcelable("news_flash_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<NewsFlashResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade api = ApiFacade.getInstance(context);
                // params here is the NewsFlashParams field, which may be null when the Bundle
                // lacked the key.
                return api.fetchNewsFlash(params);
            }
        });
    }
}
