/*
 * Fetches a user's materials: UserMaterialParams are taken from the Bundle key "user_material",
 * and invokeLogic runs ApiFacade.fetchUserMaterial in a ResultTask, which yields the same
 * SourceListResponse type as the topic-material request.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UserMaterialParams;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;

/**
 * 用户素材
 */
public class UserMaterialLogic extends BaseLogic {

    public UserMaterialParams params;

    protected UserMaterialLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("user_material");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<SourceListResponse>(defaultCallBack) {
            @Override
            public SourceListResponse call() {
                // params is read when call() runs, so reassigning the public field before then
                // changes the request.
                return ApiFacade.getInstance(context).fetchUserMaterial(params);
            }
        });
    }
}
