/*
 * Sends AddTopicContactParams read from the caller's Bundle to ApiFacade.addTopicContact. The
 * request runs in a ResultTask submitted through fireConcurrenceTask, with defaultCallBack
 * receiving the returned object.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;

public class AddTopContactLogic extends BaseLogic {
    public AddTopicContactParams params;

    protected AddTopContactLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The sender must store the params under exactly add_top_contact. Any other key leaves
        // params null.
        params = args.getParcelable("add_top_contact");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.addTopicContact(params);
            }
        });
    }
}
