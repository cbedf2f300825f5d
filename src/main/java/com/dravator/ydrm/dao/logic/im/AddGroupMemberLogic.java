/*
 * Adds members to a group. AddGroupMemberParams taken from the caller's Bundle are sent through
 * ApiFacade.addGroupMember inside a ResultTask submitted by fireConcurrenceTask, and
 * defaultCallBack receives the returned object.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.AddGroupMemberParams;

public class AddGroupMemberLogic extends BaseLogic {
    public AddGroupMemberParams params;

    protected AddGroupMemberLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // Bundle.getParcelable returns null when this key is absent, and that null reaches
        // ApiFacade unchanged.
        params = args.getParcelable("add_group_member");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.addGroupMember(params);
            }
        });
    }
}
