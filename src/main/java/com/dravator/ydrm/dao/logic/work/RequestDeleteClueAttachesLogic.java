/*
 * Deletes attachments of a clue. The constructor reads DeleteClueAttackesParams from the Bundle,
 * and invokeLogic starts a ResultTask through fireConcurrenceTask that returns
 * ApiFacade.deleteClueAttachments as a BaseResponse to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.DeleteClueAttackesParams;

/**
 * 删除线索附件
 */
public class RequestDeleteClueAttachesLogic extends BaseLogic {

    public DeleteClueAttackesParams params;

    protected RequestDeleteClueAttachesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // This reads the key clue_detail, so the sender must pack the deletion params under
        // exactly that name; otherwise params is null.
        params = data.getParcelable("clue_detail");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse call() {
                return ApiFacade.getInstance(context).deleteClueAttachments(params);
            }
        });
    }
}
