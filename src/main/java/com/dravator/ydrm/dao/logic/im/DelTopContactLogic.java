/*
 * Reads AddTopicContactParams stored under del_top_contact and submits
 * ApiFacade.addTopicContactAlt in a ResultTask through fireConcurrenceTask. The returned object
 * goes to defaultCallBack.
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

public class DelTopContactLogic extends BaseLogic {
    public AddTopicContactParams params;

    protected DelTopContactLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        params = args.getParcelable("del_top_contact");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                // This class shares its params type with AddTopContactLogic. The two requests
                // differ in the Bundle key and in the ApiFacade method chosen here.
                return fsdf.addTopicContactAlt(params);
            }
        });
    }
}
