/*
 * Renames a group. The params come from the base class rather than from a Bundle key, and are sent
 * through ApiFacade.modifyGroupName in a ResultTask submitted by fireConcurrenceTask, with
 * defaultCallBack receiving the result.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.ModifyGroupNameParams;

public class ModifyGroupNameLogic extends BaseLogic {

    public ModifyGroupNameParams params;

    protected ModifyGroupNameLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The cast throws ClassCastException if getCommonParams returns a non-null object of
        // another type. A null simply passes through.
        params = (ModifyGroupNameParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.modifyGroupName(params);
            }
        });
    }
}
