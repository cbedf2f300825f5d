/*
 * Fetches a UserChannelBean by passing ChannelListParams to ApiFacade.fetchUserChannel; the
 * constructor reads the params from the Bundle and invokeLogic fires the call as a ResultTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.work.UserChannelBean;

/**
 * 用户频道列表
 */
public class ChannelByUserIdLogic extends BaseLogic {

    public ChannelListParams params;

    protected ChannelByUserIdLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Key "channel_list" is also read by RequestChannelListLogic, so one Bundle can feed
        // either class.
        params = data.getParcelable("channel_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<UserChannelBean>(defaultCallBack) {
            @Override
            public UserChannelBean call() {
                return ApiFacade.getInstance(context).fetchUserChannel(params);
            }
        });
    }
}
