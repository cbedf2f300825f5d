/*
 * Fetches a ChannelBean by passing ChannelListParams to ApiFacade.fetchChannel; the constructor
 * reads them under "channel_list" and invokeLogic fires the call as a ResultTask on
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.work.ChannelBean;

/**
 * 频道树
 */
public class RequestChannelListLogic extends BaseLogic {

    public ChannelListParams params;

    protected RequestChannelListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("channel_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ChannelBean>(defaultCallBack) {
            @Override
            public ChannelBean call() {
                // ChannelByUserIdLogic reads the same key and type but calls fetchUserChannel,
                // returning UserChannelBean instead.
                return ApiFacade.getInstance(context).fetchChannel(params);
            }
        });
    }
}
