/*
 * Saves a news clue. SaveClueParams from the "clue_save" Bundle key are kept in a field and passed
 * to ApiFacade.saveClue by the task submitted in invokeLogic.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.SaveClueParams;

/**
 * 保存线索
 */
public class RequestSaveClueLogic extends BaseLogic {

    public SaveClueParams params;

    protected RequestSaveClueLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);

        // The Bundle argument has the same name as the field, so the this prefix is needed to
        // store the value in the field.
        this.params = params.getParcelable("clue_save");
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).saveClue(params);
            }
        });
    }
}
